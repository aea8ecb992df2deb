/*
 * Builds start-fueling presenters for the DI framework from providers of the data manager,
 * scheduler provider and composite disposable. create wraps the providers once; each get pulls one
 * value from each and passes them to newInstance, which calls the presenter's package-private
 * constructor.
 */
package eu.lorvetro.nisgodrive.ui.transaction.startFueling;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StartFuelingPresenter_Factory<V extends StartFuelingMvpView>
    implements Factory<StartFuelingPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public StartFuelingPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StartFuelingPresenter<V> get() {
    // Each call builds a new presenter; sharing one instance depends on how the caller scopes this
    // factory.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * The type parameter is only carried through; it does not affect what is constructed.
   */
  public static <V extends StartFuelingMvpView> StartFuelingPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StartFuelingPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Static so other generated code can build a presenter from already resolved values.
   */
  public static <V extends StartFuelingMvpView> StartFuelingPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new StartFuelingPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

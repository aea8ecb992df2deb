/*
 * Dagger factory for EnterPinPresenter. It keeps one provider per constructor argument, and every
 * get() pulls a value from each of the three and builds a new presenter. Reusing a single instance
 * is left to whatever holds this factory. newInstance is the plain constructor call that get()
 * uses, and create is a static constructor for the factory itself.
 */
package eu.lorvetro.nisgodrive.ui.transaction.enterPin;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EnterPinPresenter_Factory<V extends EnterPinMvpView>
    implements Factory<EnterPinPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnterPinPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EnterPinPresenter<V> get() {
    // Arguments follow the constructor order: DataManager, SchedulerProvider, CompositeDisposable.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends EnterPinMvpView> EnterPinPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnterPinPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends EnterPinMvpView> EnterPinPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new EnterPinPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

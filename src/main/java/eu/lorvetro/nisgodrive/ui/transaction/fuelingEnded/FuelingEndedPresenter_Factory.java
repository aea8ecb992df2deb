/*
 * Dagger factory that builds a FuelingEndedPresenter from providers of DataManager,
 * SchedulerProvider and CompositeDisposable. It keeps each provider in a final field and passes
 * them all to the presenter's package-private constructor through newInstance.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FuelingEndedPresenter_Factory<V extends FuelingEndedMvpView> implements Factory<FuelingEndedPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FuelingEndedPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FuelingEndedPresenter<V> get() {
    // Each call asks all three providers for a value and builds a new presenter from them.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  // Static entry point that wraps the three providers in a factory. The caller chooses the view
  // type V.
  public static <V extends FuelingEndedMvpView> FuelingEndedPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FuelingEndedPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  // Calls the constructor directly, which is allowed because this class shares the presenter's
  // package. Code that already holds the three dependencies can build a presenter here without any
  // providers.
  public static <V extends FuelingEndedMvpView> FuelingEndedPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new FuelingEndedPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

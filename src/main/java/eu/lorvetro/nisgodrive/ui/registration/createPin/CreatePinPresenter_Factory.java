/*
 * Builds CreatePinPresenter instances for Dagger. Each get() pulls one value from each of the
 * three providers and passes them to the presenter's package-private constructor through
 * newInstance. create wraps the providers in a factory, while newInstance allows construction from
 * plain values.
 */
package eu.lorvetro.nisgodrive.ui.registration.createPin;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreatePinPresenter_Factory<V extends CreatePinMvpView> implements Factory<CreatePinPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreatePinPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreatePinPresenter<V> get() {
    // The providers are queried on every call, so whether two presenters share a data manager or
    // composite depends on how those providers are scoped.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CreatePinMvpView> CreatePinPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreatePinPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CreatePinMvpView> CreatePinPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new CreatePinPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

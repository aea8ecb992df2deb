/*
 * Builds ModifyPinPresenter instances for Dagger. The factory holds three providers. Each get
 * pulls one value from each provider and passes them to the presenter constructor in a fixed
 * order: data manager, scheduler provider, composite disposable.
 */
package eu.lorvetro.nisgodrive.ui.profile.modifyPin;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ModifyPinPresenter_Factory<V extends ModifyPinMvpView> implements Factory<ModifyPinPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ModifyPinPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ModifyPinPresenter<V> get() {
    // Every call asks all three providers again. Whether presenters share a DataManager or
    // CompositeDisposable therefore depends on how those providers are scoped, not on this
    // factory.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ModifyPinMvpView> ModifyPinPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ModifyPinPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * This static path serves callers that already hold the three dependencies. get delegates here,
   * so both routes construct the presenter the same way.
   */
  public static <V extends ModifyPinMvpView> ModifyPinPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ModifyPinPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

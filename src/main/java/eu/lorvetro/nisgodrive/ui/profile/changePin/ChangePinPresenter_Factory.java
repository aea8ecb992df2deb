/*
 * Builds ChangePinPresenter instances for Dagger: get() takes a value from each of the three
 * providers and passes them to the presenter's package-private constructor through newInstance, so
 * every call yields a new presenter.
 */
package eu.lorvetro.nisgodrive.ui.profile.changePin;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChangePinPresenter_Factory<V extends ChangePinMvpView>
    implements Factory<ChangePinPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChangePinPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The providers are read on each call, so whether repeated presenters share dependencies depends
   * only on what those providers return.
   */
  @Override
  public ChangePinPresenter<V> get() {
    return newInstance(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no dependency is resolved until get() runs.
   */
  public static <V extends ChangePinMvpView> ChangePinPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChangePinPresenter_Factory<V>(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }

  /**
   * Sits in the presenter's package so it can reach the package-private constructor.
   */
  public static <V extends ChangePinMvpView> ChangePinPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ChangePinPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

/*
 * Builds MyCarPresenter instances for Dagger: each get call pulls a value from each of the three
 * providers and passes them through newInstance to the injected constructor, while create only
 * wraps the providers in a new factory.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCar;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyCarPresenter_Factory<V extends MyCarMvpView> implements Factory<MyCarPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyCarPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyCarPresenter<V> get() {
    // Providers are read at call time, not when the factory is built, so a new presenter is made
    // on every get and scoping of its inputs depends on the providers.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends MyCarMvpView> MyCarPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyCarPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Sitting in the same package lets this call reach the constructor, which has no public
   * modifier.
   */
  public static <V extends MyCarMvpView> MyCarPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new MyCarPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

/*
 * Builds MyCarsPresenter instances for Dagger. It holds three providers and, on each get, pulls a
 * DataManager, a SchedulerProvider and a CompositeDisposable from them and passes them to the
 * constructor, so every call yields a new presenter. create wraps a set of providers in a factory;
 * newInstance builds a presenter directly from ready values.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCars;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyCarsPresenter_Factory<V extends MyCarsMvpView> implements Factory<MyCarsPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyCarsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyCarsPresenter<V> get() {
    // Providers are read in the constructor's argument order; the composite passed here reaches
    // BasePresenter only, since the presenter keeps its own.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends MyCarsMvpView> MyCarsPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyCarsPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MyCarsMvpView> MyCarsPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new MyCarsPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}

/*
 * Builds ListCardsPresenter instances for dependency injection. get asks the three providers for a
 * DataManager, SchedulerProvider and CompositeDisposable on every call and passes them through
 * newInstance to the package-private constructor, so every get returns a new presenter. create
 * wraps the providers in a factory, and newInstance builds a presenter directly from values
 * already at hand.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ListCardsPresenter_Factory<V extends ListCardsMvpView> implements Factory<ListCardsPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ListCardsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ListCardsPresenter<V> get() {
    // Providers are queried at call time, not when the factory is built, so the providers decide
    // whether the same dependency objects are reused.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ListCardsMvpView> ListCardsPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ListCardsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ListCardsMvpView> ListCardsPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ListCardsPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

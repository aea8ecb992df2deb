/*
 * Dagger factory for the create-user presenter. It keeps one provider per constructor argument,
 * and on each get it pulls a value from every provider and builds a new presenter, so no instance
 * is cached here. The static create wraps providers in a factory, and newInstance builds a
 * presenter directly from ready values.
 */
package eu.lorvetro.nisgodrive.ui.registration.createUser;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateUserPresenter_Factory<V extends CreateUserMvpView>
    implements Factory<CreateUserPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateUserPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call yields a distinct presenter; whether the three arguments are shared depends on what
   * the providers return.
   */
  @Override
  public CreateUserPresenter<V> get() {
    return newInstance(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static <V extends CreateUserMvpView> CreateUserPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateUserPresenter_Factory<>(
            dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Skips the providers entirely, so the caller must supply all three values.
   */
  public static <V extends CreateUserMvpView> CreateUserPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CreateUserPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}

/*
 * Builds UserProfilePresenter instances for the dependency graph. get pulls a data manager, a
 * scheduler provider and a disposable container from the three providers and passes them to
 * newInstance.
 */
package eu.lorvetro.nisgodrive.ui.profile.userProfile;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The view type parameter is left open, so one factory class serves any UserProfileMvpView
 * subtype.
 */
public final class UserProfilePresenter_Factory<V extends UserProfileMvpView> implements Factory<UserProfilePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserProfilePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Every call constructs a new presenter and asks each provider again; nothing is cached here.
   */
  @Override
  public UserProfilePresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends UserProfileMvpView> UserProfilePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserProfilePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Exposes the package-private constructor publicly, with explicit arguments instead of
   * providers.
   */
  public static <V extends UserProfileMvpView> UserProfilePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new UserProfilePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

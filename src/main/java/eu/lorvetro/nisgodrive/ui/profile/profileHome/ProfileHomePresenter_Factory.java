/*
 * Builds ProfileHomePresenter instances from three providers. On each call, get() pulls a
 * DataManager, a SchedulerProvider and a CompositeDisposable and passes them to newInstance, so
 * every call returns a new presenter. create builds the factory itself, and newInstance builds a
 * presenter from values already in hand. V is only carried through to the presenter's type.
 */
package eu.lorvetro.nisgodrive.ui.profile.profileHome;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileHomePresenter_Factory<V extends ProfileHomeMvpView> implements Factory<ProfileHomePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfileHomePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfileHomePresenter<V> get() {
    // Arguments go in the constructor's order: data manager, scheduler provider, disposable
    // container.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ProfileHomeMvpView> ProfileHomePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfileHomePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ProfileHomeMvpView> ProfileHomePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // Can call the package-private constructor because this class is in the same package.
    return new ProfileHomePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}

/*
 * Fills SplashActivity's injected fields. injectMembers takes one value from each provider and
 * assigns the presenter and the DataManager directly, which requires those fields to be
 * non-private. The static inject methods can also set a single field from an object the caller
 * already holds.
 */
package eu.lorvetro.nisgodrive.ui.start.splash;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter<SplashMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter<SplashMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter<SplashMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The presenter is set before the DataManager, and each injectMembers call fetches fresh
    // values from the providers.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(SplashActivity instance,
      SplashPresenter<SplashMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(SplashActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

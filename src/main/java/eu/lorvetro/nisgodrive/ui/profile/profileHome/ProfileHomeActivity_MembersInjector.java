/*
 * Fills the two @Inject fields of ProfileHomeActivity from providers. Every injectMembers call
 * takes a fresh get() from each provider, so whether activities share an instance depends on how
 * the providers are scoped.
 */
package eu.lorvetro.nisgodrive.ui.profile.profileHome;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class ProfileHomeActivity_MembersInjector implements MembersInjector<ProfileHomeActivity> {
  private final Provider<ProfileHomePresenter<ProfileHomeMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ProfileHomeActivity_MembersInjector(
      Provider<ProfileHomePresenter<ProfileHomeMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ProfileHomeActivity> create(
      Provider<ProfileHomePresenter<ProfileHomeMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ProfileHomeActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ProfileHomeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(
      ProfileHomeActivity instance, ProfileHomePresenter<ProfileHomeMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(ProfileHomeActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

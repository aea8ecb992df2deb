/*
 * Assigns a UserProfileActivity's presenter and data manager fields by taking one instance from
 * each Provider. injectMembers runs both assignments, and the static helpers let a caller set
 * either field directly on an instance.
 */
package eu.lorvetro.nisgodrive.ui.profile.userProfile;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<UserProfilePresenter<UserProfileMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public UserProfileActivity_MembersInjector(
      Provider<UserProfilePresenter<UserProfileMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<UserProfilePresenter<UserProfileMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new UserProfileActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  /**
   * Each call asks both providers again, so whether instances are shared depends on the providers
   * passed in. The presenter is assigned before the data manager.
   */
  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(UserProfileActivity instance,
      UserProfilePresenter<UserProfileMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(UserProfileActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

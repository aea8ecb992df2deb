/*
 * Fills the two injected fields of UserDataActivity from Dagger providers. injectMembers takes one
 * value from each provider per call and sets the presenter first, then the data manager. The
 * static inject methods set a single field directly, which works because both fields are
 * package-private and in the same package. create just wraps the two providers in an injector.
 */
package eu.lorvetro.nisgodrive.ui.registration.userData;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class UserDataActivity_MembersInjector implements MembersInjector<UserDataActivity> {
  private final Provider<UserDataPresenter<UserDataMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public UserDataActivity_MembersInjector(Provider<UserDataPresenter<UserDataMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<UserDataActivity> create(
      Provider<UserDataPresenter<UserDataMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new UserDataActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(UserDataActivity instance) {
    // A new value is requested from each provider every time an activity instance is injected.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(UserDataActivity instance,
      UserDataPresenter<UserDataMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(UserDataActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

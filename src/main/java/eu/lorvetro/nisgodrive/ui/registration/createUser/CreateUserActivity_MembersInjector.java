/*
 * Assigns the presenter and data manager fields of a CreateUserActivity from two Providers. create
 * or the constructor holds the providers, and injectMembers draws a value from each on every call.
 */
package eu.lorvetro.nisgodrive.ui.registration.createUser;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class CreateUserActivity_MembersInjector implements MembersInjector<CreateUserActivity> {
  private final Provider<CreateUserPresenter<CreateUserMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CreateUserActivity_MembersInjector(
      Provider<CreateUserPresenter<CreateUserMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CreateUserActivity> create(
      Provider<CreateUserPresenter<CreateUserMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CreateUserActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CreateUserActivity instance) {
    // The presenter is set before the data manager; each get() is made once per injection, so
    // whether the instance is new or shared depends on the provider.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly and need no injector instance.
   */
  public static void injectPresenter(CreateUserActivity instance,
      CreateUserPresenter<CreateUserMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(CreateUserActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

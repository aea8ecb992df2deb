/*
 * Fills AddLoyaltyCardActivity's two injected fields, presenter and dataManager, from providers.
 * injectMembers asks each provider for a value on every call and passes it to the static inject
 * methods, which assign the activity's package-visible fields directly. create builds the same
 * injector from the two providers.
 */
package eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class AddLoyaltyCardActivity_MembersInjector implements MembersInjector<AddLoyaltyCardActivity> {
  private final Provider<AddLoyaltyCardPresenter<AddLoyaltyCardMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AddLoyaltyCardActivity_MembersInjector(
      Provider<AddLoyaltyCardPresenter<AddLoyaltyCardMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(AddLoyaltyCardActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static MembersInjector<AddLoyaltyCardActivity> create(
      Provider<AddLoyaltyCardPresenter<AddLoyaltyCardMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AddLoyaltyCardActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  /**
   * Static, so a single field can be set without building an injector.
   */
  public static void injectPresenter(AddLoyaltyCardActivity instance,
      AddLoyaltyCardPresenter<AddLoyaltyCardMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(AddLoyaltyCardActivity instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

/*
 * Fills LoyaltyCardActivity's two injected fields. injectMembers asks each provider for a value
 * and writes it in through the static inject methods, which can also be called directly with ready
 * values.
 */
package eu.lorvetro.nisgodrive.ui.registration.loyaltyCard;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

/**
 * Writes the activity's presenter and dataManager fields directly, so those fields must not be
 * private.
 */
public final class LoyaltyCardActivity_MembersInjector implements MembersInjector<LoyaltyCardActivity> {
  private final Provider<LoyaltyCardPresenter<LoyaltyCardMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public LoyaltyCardActivity_MembersInjector(
      Provider<LoyaltyCardPresenter<LoyaltyCardMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LoyaltyCardActivity> create(
      Provider<LoyaltyCardPresenter<LoyaltyCardMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new LoyaltyCardActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(LoyaltyCardActivity instance) {
    // The presenter is written before dataManager, and each call fetches from both providers
    // again; whether instances are shared depends on the providers' scopes.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(LoyaltyCardActivity instance,
      LoyaltyCardPresenter<LoyaltyCardMvpView> presenter) {
    // Overwrites the field directly, with no check for an earlier value or for null.
    instance.presenter = presenter;
  }

  public static void injectDataManager(LoyaltyCardActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

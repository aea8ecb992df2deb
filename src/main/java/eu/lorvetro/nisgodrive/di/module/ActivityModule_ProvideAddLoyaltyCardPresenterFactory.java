/*
 * Bridges ActivityModule.provideAddLoyaltyCardPresenter into a Factory that builds the
 * interface-typed loyalty-card presenter each time get() is called.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardMvpView;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddLoyaltyCardPresenterFactory implements Factory<AddLoyaltyCardMvpPresenter<AddLoyaltyCardMvpView>> {
  private final ActivityModule module;

  /**
   * Typed to the concrete presenter with its view parameter; the factory does not touch it until
   * get().
   */
  private final Provider<AddLoyaltyCardPresenter<AddLoyaltyCardMvpView>> presenterProvider;

  public ActivityModule_ProvideAddLoyaltyCardPresenterFactory(ActivityModule module,
      Provider<AddLoyaltyCardPresenter<AddLoyaltyCardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddLoyaltyCardMvpPresenter<AddLoyaltyCardMvpView> get() {
    // The provider is queried before the module method runs, so any failure while building the
    // presenter comes out of presenterProvider.get().
    return provideAddLoyaltyCardPresenter(module, presenterProvider.get());
  }

  /**
   * Mirrors the constructor; both paths produce the same factory, holding the given module and
   * provider.
   */
  public static ActivityModule_ProvideAddLoyaltyCardPresenterFactory create(
      ActivityModule module,
      Provider<AddLoyaltyCardPresenter<AddLoyaltyCardMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAddLoyaltyCardPresenterFactory(module, presenterProvider);
  }

  /**
   * Shared by get() and by callers that already have a presenter. Since the module method returns
   * its argument, passing null is the only way to cause the NullPointerException.
   */
  public static AddLoyaltyCardMvpPresenter<AddLoyaltyCardMvpView> provideAddLoyaltyCardPresenter(
      ActivityModule instance, AddLoyaltyCardPresenter<AddLoyaltyCardMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideAddLoyaltyCardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the user-profile presenter under its interface type. A concrete UserProfilePresenter is
 * pulled from the injected provider, handed to ActivityModule.provideUserProfilePresenter, and the
 * result is returned after a non-null check.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileMvpPresenter;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileMvpView;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfilePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserProfilePresenterFactory
    implements Factory<UserProfileMvpPresenter<UserProfileMvpView>> {
  private final ActivityModule module;

  /**
   * Queried every time get runs; the factory stores no presenter, so reuse of an instance depends
   * on how this provider is bound.
   */
  private final Provider<UserProfilePresenter<UserProfileMvpView>> presenterProvider;

  public ActivityModule_ProvideUserProfilePresenterFactory(
      ActivityModule module,
      Provider<UserProfilePresenter<UserProfileMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserProfileMvpPresenter<UserProfileMvpView> get() {
    // Delegates to the static helper, so get and direct static callers go through the same null
    // check.
    return provideUserProfilePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideUserProfilePresenterFactory create(
      ActivityModule module,
      Provider<UserProfilePresenter<UserProfileMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUserProfilePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideUserProfilePresenter(UserProfilePresenter)}. */
  public static UserProfileMvpPresenter<UserProfileMvpView> provideUserProfilePresenter(
      ActivityModule instance, UserProfilePresenter<UserProfileMvpView> presenter) {
    // A null from the module method raises NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideUserProfilePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the user-data presenter under its interface type. It takes a concrete UserDataPresenter
 * from the injected provider, passes it through ActivityModule.provideUserDataPresenter, and
 * null-checks the result before returning it.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataMvpView;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserDataPresenterFactory
    implements Factory<UserDataMvpPresenter<UserDataMvpView>> {
  private final ActivityModule module;

  /**
   * Asked on each get call, so instance sharing across calls comes from this provider's binding
   * rather than from the factory.
   */
  private final Provider<UserDataPresenter<UserDataMvpView>> presenterProvider;

  public ActivityModule_ProvideUserDataPresenterFactory(
      ActivityModule module, Provider<UserDataPresenter<UserDataMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserDataMvpPresenter<UserDataMvpView> get() {
    // The provider is resolved first, then the module method and the null check run through the
    // static helper.
    return provideUserDataPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideUserDataPresenterFactory create(
      ActivityModule module, Provider<UserDataPresenter<UserDataMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUserDataPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideUserDataPresenter(UserDataPresenter)}. */
  public static UserDataMvpPresenter<UserDataMvpView> provideUserDataPresenter(
      ActivityModule instance, UserDataPresenter<UserDataMvpView> presenter) {
    // Throws NullPointerException with the fixed message when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideUserDataPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

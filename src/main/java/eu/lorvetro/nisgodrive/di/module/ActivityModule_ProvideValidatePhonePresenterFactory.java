/*
 * Supplies the validate-phone presenter under its interface type. get pulls a concrete
 * ValidatePhonePresenter from the injected provider, passes it to
 * ActivityModule.provideValidatePhonePresenter, and returns the module's answer once it is
 * confirmed non-null.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneMvpView;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhonePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideValidatePhonePresenterFactory
    implements Factory<ValidatePhoneMvpPresenter<ValidatePhoneMvpView>> {
  private final ActivityModule module;

  /**
   * Resolved on every get call, so whether the same presenter is returned again depends on this
   * provider's binding, not on the factory.
   */
  private final Provider<ValidatePhonePresenter<ValidatePhoneMvpView>> presenterProvider;

  public ActivityModule_ProvideValidatePhonePresenterFactory(
      ActivityModule module,
      Provider<ValidatePhonePresenter<ValidatePhoneMvpView>> presenterProvider) {
    // Stored without null checks; a missing module or provider fails only at the first get.
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ValidatePhoneMvpPresenter<ValidatePhoneMvpView> get() {
    // The provider is resolved before the module method runs, so construction errors in the
    // presenter surface here.
    return provideValidatePhonePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideValidatePhonePresenterFactory create(
      ActivityModule module,
      Provider<ValidatePhonePresenter<ValidatePhoneMvpView>> presenterProvider) {
    return new ActivityModule_ProvideValidatePhonePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideValidatePhonePresenter(ValidatePhonePresenter)}. */
  public static ValidatePhoneMvpPresenter<ValidatePhoneMvpView> provideValidatePhonePresenter(
      ActivityModule instance, ValidatePhonePresenter<ValidatePhoneMvpView> presenter) {
    // Throws NullPointerException with the fixed message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideValidatePhonePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

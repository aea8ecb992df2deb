/*
 * Supplies AgreementMvpPresenter<AgreementMvpView> through the module's binding method, fetching
 * the concrete agreement presenter lazily from a Provider.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementMvpView;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideAgreementPresenterFactory implements Factory<AgreementMvpPresenter<AgreementMvpView>> {
  private final ActivityModule module;

  /**
   * Holds the source of the concrete agreement presenter; it is consulted once per get() call.
   */
  private final Provider<AgreementPresenter<AgreementMvpView>> presenterProvider;

  public ActivityModule_ProvideAgreementPresenterFactory(ActivityModule module,
      Provider<AgreementPresenter<AgreementMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AgreementMvpPresenter<AgreementMvpView> get() {
    // Both fields are final and set once, so get() can run repeatedly without further setup.
    return provideAgreementPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAgreementPresenterFactory create(ActivityModule module,
      Provider<AgreementPresenter<AgreementMvpView>> presenterProvider) {
    // Neither argument is checked here; a null module or provider fails only on the first get().
    return new ActivityModule_ProvideAgreementPresenterFactory(module, presenterProvider);
  }

  public static AgreementMvpPresenter<AgreementMvpView> provideAgreementPresenter(
      ActivityModule instance, AgreementPresenter<AgreementMvpView> presenter) {
    // Returns the module's result after checking that it is not null, and raises
    // NullPointerException with the message shown otherwise.
    return Preconditions.checkNotNull(instance.provideAgreementPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

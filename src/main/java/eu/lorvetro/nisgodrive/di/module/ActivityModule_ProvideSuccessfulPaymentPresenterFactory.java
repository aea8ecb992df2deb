/*
 * Supplies the successful-payment presenter under its interface type. get obtains a concrete
 * SuccessfulPaymentPresenter from the injected provider, passes it to
 * ActivityModule.provideSuccessfulPaymentPresenter, and returns the module's result once it has
 * been checked for null.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSuccessfulPaymentPresenterFactory
    implements Factory<SuccessfulPaymentMvpPresenter<SuccessfulPaymentMvpView>> {
  private final ActivityModule module;

  /**
   * Queried on each get call, so presenter identity across calls is decided by how this provider
   * is bound, not by the factory.
   */
  private final Provider<SuccessfulPaymentPresenter<SuccessfulPaymentMvpView>>
      presenterProvider;

  public ActivityModule_ProvideSuccessfulPaymentPresenterFactory(
      ActivityModule module,
      Provider<SuccessfulPaymentPresenter<SuccessfulPaymentMvpView>> presenterProvider) {
    // Both references are stored as given; neither is checked for null here, so a null module or
    // provider only fails later, when get runs.
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SuccessfulPaymentMvpPresenter<SuccessfulPaymentMvpView> get() {
    // The provider call runs first, then the module method, then the null check inside the static
    // helper.
    return provideSuccessfulPaymentPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSuccessfulPaymentPresenterFactory create(
      ActivityModule module,
      Provider<SuccessfulPaymentPresenter<SuccessfulPaymentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSuccessfulPaymentPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSuccessfulPaymentPresenter(SuccessfulPaymentPresenter)}. */
  public static SuccessfulPaymentMvpPresenter<SuccessfulPaymentMvpView>
      provideSuccessfulPaymentPresenter(
          ActivityModule instance, SuccessfulPaymentPresenter<SuccessfulPaymentMvpView> presenter) {
    // Throws NullPointerException with the fixed message if the module method yields null, so the
    // interface-typed result is never null.
    return Preconditions.checkNotNull(
        instance.provideSuccessfulPaymentPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

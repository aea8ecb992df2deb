/*
 * Supplies the unsuccessful-payment presenter under its interface type. Each get takes a concrete
 * UnsuccessfulPaymentPresenter from the injected provider, runs it through
 * ActivityModule.provideUnsuccessfulPaymentPresenter, and returns the non-null result.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideUnsuccessfulPaymentPresenterFactory
    implements Factory<UnsuccessfulPaymentMvpPresenter<UnsuccessfulPaymentMvpView>> {
  private final ActivityModule module;

  /**
   * Consulted anew on every get; the factory holds no presenter itself, so whether callers share
   * one instance depends on this provider's binding.
   */
  private final Provider<UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView>>
      presenterProvider;

  public ActivityModule_ProvideUnsuccessfulPaymentPresenterFactory(
      ActivityModule module,
      Provider<UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView>> presenterProvider) {
    // The references are kept as passed in without any null check, so a null argument surfaces
    // only when get is called.
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UnsuccessfulPaymentMvpPresenter<UnsuccessfulPaymentMvpView> get() {
    // Order matters only for failures: a provider error stops the call before the module method or
    // the null check runs.
    return provideUnsuccessfulPaymentPresenter(module, presenterProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point with the same arguments.
   */
  public static ActivityModule_ProvideUnsuccessfulPaymentPresenterFactory create(
      ActivityModule module,
      Provider<UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUnsuccessfulPaymentPresenterFactory(
        module, presenterProvider);
  }

  /**
   * Proxies {@link
   * ActivityModule#provideUnsuccessfulPaymentPresenter(UnsuccessfulPaymentPresenter)}.
   */
  public static UnsuccessfulPaymentMvpPresenter<UnsuccessfulPaymentMvpView>
      provideUnsuccessfulPaymentPresenter(
          ActivityModule instance,
          UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView> presenter) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideUnsuccessfulPaymentPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

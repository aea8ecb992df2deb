/*
 * Sets the activity's presenter field from a provider. injectMembers asks the provider for an
 * instance on each call and passes it to the static injectPresenter, which writes the
 * package-visible field directly.
 */
package eu.lorvetro.nisgodrive.ui.transaction.successfulPayment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessfulPaymentActivity_MembersInjector implements MembersInjector<SuccessfulPaymentActivity> {
  private final Provider<SuccessfulPaymentPresenter<SuccessfulPaymentMvpView>> presenterProvider;

  public SuccessfulPaymentActivity_MembersInjector(
      Provider<SuccessfulPaymentPresenter<SuccessfulPaymentMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuccessfulPaymentActivity> create(
      Provider<SuccessfulPaymentPresenter<SuccessfulPaymentMvpView>> presenterProvider) {
    return new SuccessfulPaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuccessfulPaymentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SuccessfulPaymentActivity instance,
      SuccessfulPaymentPresenter<SuccessfulPaymentMvpView> presenter) {
    instance.presenter = presenter;
  }
}

package eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field directly. That field must therefore stay non-private and be
 * accessible from this package.
 */
public final class UnsuccessfulPaymentActivity_MembersInjector implements MembersInjector<UnsuccessfulPaymentActivity> {
  private final Provider<UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView>> presenterProvider;

  public UnsuccessfulPaymentActivity_MembersInjector(
      Provider<UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnsuccessfulPaymentActivity> create(
      Provider<UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView>> presenterProvider) {
    return new UnsuccessfulPaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnsuccessfulPaymentActivity instance) {
    // A presenter is taken from the provider on every injectMembers call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnsuccessfulPaymentActivity instance,
      UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView> presenter) {
    instance.presenter = presenter;
  }
}

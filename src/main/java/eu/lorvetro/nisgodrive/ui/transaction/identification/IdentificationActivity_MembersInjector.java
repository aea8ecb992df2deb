/*
 * Dagger members injector that fills the presenter field of IdentificationActivity from a
 * provider.
 */
package eu.lorvetro.nisgodrive.ui.transaction.identification;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentificationActivity_MembersInjector implements MembersInjector<IdentificationActivity> {
  private final Provider<IdentificationPresenter<IdentificationMvpView>> presenterProvider;

  public IdentificationActivity_MembersInjector(
      Provider<IdentificationPresenter<IdentificationMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IdentificationActivity> create(
      Provider<IdentificationPresenter<IdentificationMvpView>> presenterProvider) {
    return new IdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IdentificationActivity instance) {
    // Takes a value from the provider on each call.
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes straight into the field, which therefore has to be visible within the package and
  // cannot be private.
  public static void injectPresenter(IdentificationActivity instance,
      IdentificationPresenter<IdentificationMvpView> presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector that fills the presenter field of ScanCodeActivity from a provider.
 */
package eu.lorvetro.nisgodrive.ui.transaction.scanCode;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanCodeActivity_MembersInjector implements MembersInjector<ScanCodeActivity> {
  private final Provider<ScanCodePresenter<ScanCodeMvpView>> presenterProvider;

  public ScanCodeActivity_MembersInjector(
      Provider<ScanCodePresenter<ScanCodeMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanCodeActivity> create(
      Provider<ScanCodePresenter<ScanCodeMvpView>> presenterProvider) {
    return new ScanCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanCodeActivity instance) {
    // Takes a value from the provider on each call.
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes straight into the field, which therefore has to be visible within the package and
  // cannot be private.
  public static void injectPresenter(ScanCodeActivity instance,
      ScanCodePresenter<ScanCodeMvpView> presenter) {
    instance.presenter = presenter;
  }
}

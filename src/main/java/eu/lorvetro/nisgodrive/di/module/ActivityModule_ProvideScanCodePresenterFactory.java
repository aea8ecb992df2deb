/*
 * Supplies the scan-code presenter under its interface type. get takes a concrete
 * ScanCodePresenter from the injected provider, hands it to ActivityModule's provide method, and
 * returns that method's result after a null check.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideScanCodePresenterFactory
    implements Factory<ScanCodeMvpPresenter<ScanCodeMvpView>> {
  private final ActivityModule module;

  /**
   * Asked once on every get call, so whether each call yields a new presenter or a shared one
   * depends on how this provider is bound.
   */
  private final Provider<ScanCodePresenter<ScanCodeMvpView>> presenterProvider;

  public ActivityModule_ProvideScanCodePresenterFactory(
      ActivityModule module, Provider<ScanCodePresenter<ScanCodeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ScanCodeMvpPresenter<ScanCodeMvpView> get() {
    return provideScanCodePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideScanCodePresenterFactory create(
      ActivityModule module, Provider<ScanCodePresenter<ScanCodeMvpView>> presenterProvider) {
    return new ActivityModule_ProvideScanCodePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideScanCodePresenter(ScanCodePresenter)}. */
  public static ScanCodeMvpPresenter<ScanCodeMvpView> provideScanCodePresenter(
      ActivityModule instance, ScanCodePresenter<ScanCodeMvpView> presenter) {
    // If the module method returns null, a NullPointerException with the fixed message is thrown
    // here, so callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.provideScanCodePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

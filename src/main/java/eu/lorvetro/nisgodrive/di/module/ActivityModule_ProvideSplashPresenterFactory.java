/*
 * Supplies the splash presenter under its interface type. It takes a concrete SplashPresenter from
 * the injected provider, passes it through ActivityModule.provideSplashPresenter, and null-checks
 * the result before returning it.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.start.splash.SplashMvpPresenter;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashMvpView;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashPresenterFactory
    implements Factory<SplashMvpPresenter<SplashMvpView>> {
  private final ActivityModule module;

  private final Provider<SplashPresenter<SplashMvpView>> presenterProvider;

  public ActivityModule_ProvideSplashPresenterFactory(
      ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashMvpPresenter<SplashMvpView> get() {
    // The provider is resolved before the module method runs, so any failure while building the
    // presenter surfaces at this call rather than inside the module.
    return provideSplashPresenter(module, presenterProvider.get());
  }

  /**
   * Same as calling the constructor; it only wraps new with the same two arguments.
   */
  public static ActivityModule_ProvideSplashPresenterFactory create(
      ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSplashPresenter(SplashPresenter)}. */
  public static SplashMvpPresenter<SplashMvpView> provideSplashPresenter(
      ActivityModule instance, SplashPresenter<SplashMvpView> presenter) {
    // Throws NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

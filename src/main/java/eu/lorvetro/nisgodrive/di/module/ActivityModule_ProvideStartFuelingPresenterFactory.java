/*
 * Supplies the start-fueling presenter as its interface type. A concrete StartFuelingPresenter
 * comes from the injected provider, goes through ActivityModule.provideStartFuelingPresenter, and
 * the result is returned only if it is non-null.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideStartFuelingPresenterFactory
    implements Factory<StartFuelingMvpPresenter<StartFuelingMvpView>> {
  private final ActivityModule module;

  /**
   * Read fresh on every get call; this factory caches nothing, so any reuse of one presenter
   * instance must come from the provider's own binding.
   */
  private final Provider<StartFuelingPresenter<StartFuelingMvpView>> presenterProvider;

  public ActivityModule_ProvideStartFuelingPresenterFactory(
      ActivityModule module,
      Provider<StartFuelingPresenter<StartFuelingMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StartFuelingMvpPresenter<StartFuelingMvpView> get() {
    // Static helper shared with direct callers; get is just this helper applied to the stored
    // module and a freshly obtained presenter.
    return provideStartFuelingPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideStartFuelingPresenterFactory create(
      ActivityModule module,
      Provider<StartFuelingPresenter<StartFuelingMvpView>> presenterProvider) {
    return new ActivityModule_ProvideStartFuelingPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideStartFuelingPresenter(StartFuelingPresenter)}. */
  public static StartFuelingMvpPresenter<StartFuelingMvpView> provideStartFuelingPresenter(
      ActivityModule instance, StartFuelingPresenter<StartFuelingMvpView> presenter) {
    // A null from the module ends here in a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(
        instance.provideStartFuelingPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

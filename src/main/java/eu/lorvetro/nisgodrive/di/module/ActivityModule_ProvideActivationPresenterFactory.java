/*
 * Adapts ActivityModule.provideActivationPresenter to Dagger's Factory interface: get() pulls a
 * presenter from the injected Provider and passes it through the module method, which rejects
 * null.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.common.activation.ActivationMvpPresenter;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationMvpView;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationPresenter;

import javax.inject.Provider;

/**
 * The class does no caching of its own: every get() asks presenterProvider again, so whether one
 * instance is reused depends on how the caller holds this factory.
 */
public final class ActivityModule_ProvideActivationPresenterFactory implements Factory<ActivationMvpPresenter<ActivationMvpView>> {
  private final ActivityModule module;

  private final Provider<ActivationPresenter<ActivationMvpView>> presenterProvider;

  public ActivityModule_ProvideActivationPresenterFactory(ActivityModule module,
      Provider<ActivationPresenter<ActivationMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ActivationMvpPresenter<ActivationMvpView> get() {
    // Fetches the concrete presenter first, then sends it through the static helper so the null
    // check also applies on this path.
    return provideActivationPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideActivationPresenterFactory create(ActivityModule module,
      Provider<ActivationPresenter<ActivationMvpView>> presenterProvider) {
    return new ActivityModule_ProvideActivationPresenterFactory(module, presenterProvider);
  }

  public static ActivationMvpPresenter<ActivationMvpView> provideActivationPresenter(
      ActivityModule instance, ActivationPresenter<ActivationMvpView> presenter) {
    // Throws NullPointerException with the message shown if the module method returns null.
    return Preconditions.checkNotNull(instance.provideActivationPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps ActivityModule.provideActivationSentPresenter as a Factory, which resolves the concrete
 * activation-sent presenter on demand and returns it under its interface type.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentMvpPresenter;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentMvpView;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivationSentPresenterFactory implements Factory<ActivationSentMvpPresenter<ActivationSentMvpView>> {
  private final ActivityModule module;

  /**
   * This is the source of the concrete presenter. It is read only inside get() and never at
   * construction, so resolving it waits until a presenter is needed.
   */
  private final Provider<ActivationSentPresenter<ActivationSentMvpView>> presenterProvider;

  public ActivityModule_ProvideActivationSentPresenterFactory(ActivityModule module,
      Provider<ActivationSentPresenter<ActivationSentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ActivationSentMvpPresenter<ActivationSentMvpView> get() {
    return provideActivationSentPresenter(module, presenterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; both store the arguments without
   * checking them.
   */
  public static ActivityModule_ProvideActivationSentPresenterFactory create(
      ActivityModule module,
      Provider<ActivationSentPresenter<ActivationSentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideActivationSentPresenterFactory(module, presenterProvider);
  }

  /**
   * Callers that already hold a presenter can use this directly and skip the Provider. The module
   * method returns its argument unchanged, so the check fails only if null was passed in.
   */
  public static ActivationSentMvpPresenter<ActivationSentMvpView> provideActivationSentPresenter(
      ActivityModule instance, ActivationSentPresenter<ActivationSentMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideActivationSentPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

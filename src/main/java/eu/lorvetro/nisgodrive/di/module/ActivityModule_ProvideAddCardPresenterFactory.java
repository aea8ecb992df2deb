/*
 * Produces AddCardMvpPresenter values on request by combining the module instance with a Provider
 * of the concrete add-card presenter.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardMvpView;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddCardPresenterFactory implements Factory<AddCardMvpPresenter<AddCardMvpView>> {
  /**
   * The instance on which provideAddCardPresenter is invoked; the field is final and set once.
   */
  private final ActivityModule module;

  private final Provider<AddCardPresenter<AddCardMvpView>> presenterProvider;

  public ActivityModule_ProvideAddCardPresenterFactory(ActivityModule module,
      Provider<AddCardPresenter<AddCardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddCardMvpPresenter<AddCardMvpView> get() {
    // Each call returns whatever presenterProvider gives at that moment; if that provider creates
    // new objects, successive calls return distinct presenters.
    return provideAddCardPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAddCardPresenterFactory create(ActivityModule module,
      Provider<AddCardPresenter<AddCardMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAddCardPresenterFactory(module, presenterProvider);
  }

  public static AddCardMvpPresenter<AddCardMvpView> provideAddCardPresenter(ActivityModule instance,
      AddCardPresenter<AddCardMvpView> presenter) {
    // Null guard: a null result raises NullPointerException instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(instance.provideAddCardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

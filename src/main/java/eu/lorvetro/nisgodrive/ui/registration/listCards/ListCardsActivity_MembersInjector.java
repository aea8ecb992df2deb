/*
 * Puts the presenter and the DataManager into ListCardsActivity's package-private fields by taking
 * one instance from each provider. injectMembers assigns both fields on every call. The static
 * methods set a single field, so a caller can fill one without the providers.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class ListCardsActivity_MembersInjector implements MembersInjector<ListCardsActivity> {
  private final Provider<ListCardsPresenter<ListCardsMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ListCardsActivity_MembersInjector(
      Provider<ListCardsPresenter<ListCardsMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ListCardsActivity> create(
      Provider<ListCardsPresenter<ListCardsMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ListCardsActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  /**
   * onCreate calls presenter.onAttach right after injection, so both fields must be set by then.
   */
  @Override
  public void injectMembers(ListCardsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(
      ListCardsActivity instance, ListCardsPresenter<ListCardsMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(ListCardsActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

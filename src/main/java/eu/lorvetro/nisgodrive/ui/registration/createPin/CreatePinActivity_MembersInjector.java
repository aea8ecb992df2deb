/*
 * Injects the presenter and the DataManager into a CreatePinActivity. injectMembers takes one
 * value from each Provider, presenter first and then DataManager, and assigns them through static
 * helpers that write the activity's fields directly. Those helpers can also be used on their own
 * with ready instances. Both fields must be set before onCreate calls presenter.onAttach, which
 * follows the component inject call there.
 */
package eu.lorvetro.nisgodrive.ui.registration.createPin;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class CreatePinActivity_MembersInjector implements MembersInjector<CreatePinActivity> {
  private final Provider<CreatePinPresenter<CreatePinMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CreatePinActivity_MembersInjector(
      Provider<CreatePinPresenter<CreatePinMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CreatePinActivity> create(
      Provider<CreatePinPresenter<CreatePinMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CreatePinActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CreatePinActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(CreatePinActivity instance,
      CreatePinPresenter<CreatePinMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(CreatePinActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

/*
 * Sets AddCardActivity's dataManager field from a Provider. injectMembers asks the provider for a
 * value on every call, and injectDataManager assigns the field directly, so dataManager must stay
 * non-private and in this package.
 */
package eu.lorvetro.nisgodrive.ui.registration.addCard;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class AddCardActivity_MembersInjector implements MembersInjector<AddCardActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public AddCardActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AddCardActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new AddCardActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AddCardActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(AddCardActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

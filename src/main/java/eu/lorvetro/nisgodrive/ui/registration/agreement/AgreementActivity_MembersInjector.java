/*
 * Injects the DataManager into an AgreementActivity by assigning its dataManager field.
 * injectMembers takes one value from the Provider on each call and passes it to the static
 * injectDataManager. That static method can also be called on its own with a ready DataManager.
 */
package eu.lorvetro.nisgodrive.ui.registration.agreement;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class AgreementActivity_MembersInjector implements MembersInjector<AgreementActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public AgreementActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AgreementActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new AgreementActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AgreementActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(AgreementActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

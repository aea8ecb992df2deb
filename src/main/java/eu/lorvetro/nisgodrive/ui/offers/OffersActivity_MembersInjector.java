/*
 * Dagger member injector for OffersActivity that fills its package-private dataManager field from
 * a provider. injectMembers asks the provider for a value on each call.
 */
package eu.lorvetro.nisgodrive.ui.offers;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class OffersActivity_MembersInjector implements MembersInjector<OffersActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public OffersActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<OffersActivity> create(Provider<DataManager> dataManagerProvider) {
    return new OffersActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(OffersActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static, so the field can be set directly with any DataManager without going through a
   * provider.
   */
  public static void injectDataManager(OffersActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

/*
 * Fills BillDetailsActivity's dataManager field. create wraps a Provider, and each injectMembers
 * call asks it for an instance and assigns it through injectDataManager, which writes the
 * package-visible field directly.
 */
package eu.lorvetro.nisgodrive.ui.bills;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class BillDetailsActivity_MembersInjector implements MembersInjector<BillDetailsActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public BillDetailsActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BillDetailsActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new BillDetailsActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BillDetailsActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static, so a caller can assign a given instance without going through a provider.
   */
  public static void injectDataManager(BillDetailsActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

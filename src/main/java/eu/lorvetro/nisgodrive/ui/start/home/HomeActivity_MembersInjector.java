/*
 * Puts the DataManager from its provider into HomeActivity's dataManager field. The field is
 * assigned directly from this class in the same package, so it cannot be private.
 */
package eu.lorvetro.nisgodrive.ui.start.home;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Asked once per injectMembers call; each injection gets whatever this provider returns at that
   * moment.
   */
  private final Provider<DataManager> dataManagerProvider;

  public HomeActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<DataManager> dataManagerProvider) {
    return new HomeActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds a DataManager can assign it without going through a
   * provider.
   */
  public static void injectDataManager(HomeActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

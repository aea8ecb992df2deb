/*
 * Injects the DataManager into an App. injectMembers takes one instance from the provider and
 * assigns it to mDataManager, which is package-visible, so this class must share App's package.
 */
package eu.lorvetro.nisgodrive;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DataManager> mDataManagerProvider;

  public App_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<App> create(Provider<DataManager> mDataManagerProvider) {
    return new App_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Asks the provider on every injection, so whether the same DataManager is reused depends on
    // what the provider returns.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(App instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}

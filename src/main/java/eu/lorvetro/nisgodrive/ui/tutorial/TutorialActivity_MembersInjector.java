/*
 * Supplies TutorialActivity with its DataManager: injectMembers takes a value from the provider on
 * each call and writes it straight into the activity's package-visible field, so that field cannot
 * be made private.
 */
package eu.lorvetro.nisgodrive.ui.tutorial;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public TutorialActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new TutorialActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(TutorialActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

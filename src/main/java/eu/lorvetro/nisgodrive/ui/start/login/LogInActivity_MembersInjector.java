/*
 * Fills the injected fields of a LogInActivity. injectMembers pulls a data manager and a login
 * presenter from their providers and assigns them straight to the activity's fields. The static
 * inject methods set either field alone, and create builds the injector from the two providers.
 */
package eu.lorvetro.nisgodrive.ui.start.login;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<LogInPresenter<LogInMvpView>> presenterProvider;

  public LogInActivity_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<LogInPresenter<LogInMvpView>> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogInActivity> create(
      Provider<DataManager> dataManagerProvider,
      Provider<LogInPresenter<LogInMvpView>> presenterProvider) {
    return new LogInActivity_MembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LogInActivity instance) {
    // The data manager is assigned before the presenter. Whether each get() returns a new or a
    // shared object depends on the provider's scope.
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDataManager(LogInActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(LogInActivity instance,
      LogInPresenter<LogInMvpView> presenter) {
    instance.presenter = presenter;
  }
}

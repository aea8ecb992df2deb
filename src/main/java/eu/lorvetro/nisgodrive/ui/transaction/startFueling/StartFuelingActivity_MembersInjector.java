/*
 * Injects the start-fueling screen's presenter and data manager into an activity instance by
 * assigning its fields directly from the providers it is constructed with. The DI framework calls
 * create once and then injectMembers for each activity, which fetches one value from each provider
 * and hands it to the static setters.
 */
package eu.lorvetro.nisgodrive.ui.transaction.startFueling;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class StartFuelingActivity_MembersInjector implements MembersInjector<StartFuelingActivity> {
  private final Provider<StartFuelingPresenter<StartFuelingMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public StartFuelingActivity_MembersInjector(
      Provider<StartFuelingPresenter<StartFuelingMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<StartFuelingActivity> create(
      Provider<StartFuelingPresenter<StartFuelingMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new StartFuelingActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(StartFuelingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static so other generated code can assign a known presenter without constructing an injector.
   */
  public static void injectPresenter(
      StartFuelingActivity instance, StartFuelingPresenter<StartFuelingMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(StartFuelingActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

/*
 * Dagger injector that fills the activity's two @Inject fields. injectMembers pulls one value from
 * each provider, presenter first and data manager second, and writes it straight into the field.
 * That is why those fields are package-private and not private.
 */
package eu.lorvetro.nisgodrive.ui.profile.modifyPin;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class ModifyPinActivity_MembersInjector
    implements MembersInjector<ModifyPinActivity> {
  private final Provider<ModifyPinPresenter<ModifyPinMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ModifyPinActivity_MembersInjector(
      Provider<ModifyPinPresenter<ModifyPinMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ModifyPinActivity> create(
      Provider<ModifyPinPresenter<ModifyPinMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ModifyPinActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ModifyPinActivity instance) {
    // Each call asks the provider again, so the binding's scope decides whether the instance is
    // new or shared.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(ModifyPinActivity instance,
      ModifyPinPresenter<ModifyPinMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(ModifyPinActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

/*
 * Fills in EnterPinActivity's injected fields. injectMembers takes one value from each provider
 * and writes it straight into the activity's package-visible presenter and dataManager fields.
 * Those fields need at least package access for these static assignments to compile.
 */
package eu.lorvetro.nisgodrive.ui.transaction.enterPin;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class EnterPinActivity_MembersInjector implements MembersInjector<EnterPinActivity> {
  private final Provider<EnterPinPresenter<EnterPinMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public EnterPinActivity_MembersInjector(
      Provider<EnterPinPresenter<EnterPinMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<EnterPinActivity> create(
      Provider<EnterPinPresenter<EnterPinMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new EnterPinActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(EnterPinActivity instance) {
    // The presenter is assigned before DataManager. Neither assignment depends on the other.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(
      EnterPinActivity instance, EnterPinPresenter<EnterPinMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(EnterPinActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

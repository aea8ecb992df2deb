/*
 * Fills the activity's two injected fields, presenter and dataManager, by taking one instance from
 * each provider for every injectMembers call. It assigns the fields directly, so those fields must
 * not be private. The static inject methods set a single field without using the providers.
 */
package eu.lorvetro.nisgodrive.ui.registration.validatePhone;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class ValidatePhoneActivity_MembersInjector implements MembersInjector<ValidatePhoneActivity> {
  private final Provider<ValidatePhonePresenter<ValidatePhoneMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ValidatePhoneActivity_MembersInjector(
      Provider<ValidatePhonePresenter<ValidatePhoneMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ValidatePhoneActivity> create(
      Provider<ValidatePhonePresenter<ValidatePhoneMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ValidatePhoneActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ValidatePhoneActivity instance) {
    // The presenter is set before dataManager; onCreate uses both only after this returns.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(ValidatePhoneActivity instance,
      ValidatePhonePresenter<ValidatePhoneMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(ValidatePhoneActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}

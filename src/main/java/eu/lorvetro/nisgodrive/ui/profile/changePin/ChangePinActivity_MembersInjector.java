/*
 * Fills ChangePinActivity's injected fields. injectMembers asks each provider for a value on every
 * call and passes it to the static setters, which assign the package-private presenter and
 * dataManager fields directly, so those fields must stay non-private. create only wraps the two
 * providers in a new injector.
 */
package eu.lorvetro.nisgodrive.ui.profile.changePin;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class ChangePinActivity_MembersInjector implements MembersInjector<ChangePinActivity> {
    private final Provider<ChangePinPresenter<ChangePinMvpView>> presenterProvider;

    private final Provider<DataManager> dataManagerProvider;

    public ChangePinActivity_MembersInjector(Provider<ChangePinPresenter<ChangePinMvpView>> presenterProvider, Provider<DataManager> dataManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<ChangePinActivity> create(Provider<ChangePinPresenter<ChangePinMvpView>> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new ChangePinActivity_MembersInjector(presenterProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(ChangePinActivity instance) {
        // The presenter is set before dataManager; whether each get returns a fresh or shared
        // instance depends on how the providers are scoped.
        injectPresenter(instance, this.presenterProvider.get());
        injectDataManager(instance, this.dataManagerProvider.get());
    }

    public static void injectPresenter(ChangePinActivity instance, ChangePinPresenter<ChangePinMvpView> presenter) {
        instance.presenter = presenter;
    }

    public static void injectDataManager(ChangePinActivity instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}

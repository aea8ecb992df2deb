/*
 * Fills an ActivationActivity's injected fields: injectMembers takes a DataManager and an
 * ActivationPresenter from the two providers and assigns them straight to the activity's
 * dataManager and presenter fields. Because this code assigns those fields directly, they must
 * stay visible from this package.
 */
package eu.lorvetro.nisgodrive.ui.common.activation;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class ActivationActivity_MembersInjector implements MembersInjector<ActivationActivity> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ActivationPresenter<ActivationMvpView>> presenterProvider;

    public ActivationActivity_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<ActivationPresenter<ActivationMvpView>> presenterProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActivationActivity> create(Provider<DataManager> dataManagerProvider, Provider<ActivationPresenter<ActivationMvpView>> presenterProvider) {
        return new ActivationActivity_MembersInjector(dataManagerProvider, presenterProvider);
    }

    /**
     * Static, so a field can be set without a provider; it overwrites whatever the field held.
     */
    public static void injectDataManager(ActivationActivity instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectPresenter(ActivationActivity instance, ActivationPresenter<ActivationMvpView> presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(ActivationActivity instance) {
        // Data manager first, then presenter; neither field is set before this call runs.
        injectDataManager(instance, dataManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }
}

/*
 * Sets the dataManager and presenter fields of FuelingEndedActivity from two providers.
 * injectMembers asks each provider for a value on every call, data manager first, then presenter.
 * The static inject methods let a caller set either field directly with a value it already holds.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class FuelingEndedActivity_MembersInjector implements MembersInjector<FuelingEndedActivity> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<FuelingEndedPresenter<FuelingEndedMvpView>> presenterProvider;

    public FuelingEndedActivity_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<FuelingEndedPresenter<FuelingEndedMvpView>> presenterProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FuelingEndedActivity> create(Provider<DataManager> dataManagerProvider, Provider<FuelingEndedPresenter<FuelingEndedMvpView>> presenterProvider) {
        return new FuelingEndedActivity_MembersInjector(dataManagerProvider, presenterProvider);
    }

    public static void injectDataManager(FuelingEndedActivity instance, DataManager dataManager) {
        // Assigns the field directly, so the field must stay non-private in the activity.
        instance.dataManager = dataManager;
    }

    public static void injectPresenter(FuelingEndedActivity instance, FuelingEndedPresenter<FuelingEndedMvpView> presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(FuelingEndedActivity instance) {
        injectDataManager(instance, dataManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }
}

/*
 * Fills the two injected fields of a FuelingEndedPrepaidActivity that already exists, first
 * dataManager and then presenter, each from its own provider. The activity calls
 * presenter.onAttach right after getActivityComponent().inject(this) in onCreate, so the presenter
 * field has to be set by then.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class FuelingEndedPrepaidActivity_MembersInjector implements MembersInjector<FuelingEndedPrepaidActivity> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<FuelingEndedPresenter<FuelingEndedMvpView>> presenterProvider;

    public FuelingEndedPrepaidActivity_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<FuelingEndedPresenter<FuelingEndedMvpView>> presenterProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FuelingEndedPrepaidActivity> create(Provider<DataManager> dataManagerProvider, Provider<FuelingEndedPresenter<FuelingEndedMvpView>> presenterProvider) {
        return new FuelingEndedPrepaidActivity_MembersInjector(dataManagerProvider, presenterProvider);
    }

    public static void injectDataManager(FuelingEndedPrepaidActivity instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectPresenter(FuelingEndedPrepaidActivity instance, FuelingEndedPresenter<FuelingEndedMvpView> presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(FuelingEndedPrepaidActivity instance) {
        injectDataManager(instance, dataManagerProvider.get());
        // The two writes don't depend on each other. Both fields stay null until this runs, and
        // the static inject methods let a caller set either field on its own.
        injectPresenter(instance, presenterProvider.get());
    }
}

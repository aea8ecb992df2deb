package eu.lorvetro.nisgodrive.ui.registration.userData;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The user data screen sends its requests (sign-up completion, profile edit) over its own sockets
 * and reads the stored profile through getDataManager; the presenter clears its subscriptions
 * before the screen leaves.
 */
public class UserDataPresenter<V extends UserDataMvpView> extends BasePresenter<V>
        implements UserDataMvpPresenter<V> {

    /**
     * Separate from the container passed to super. clearDisposable and onDetach clear only this
     * one, so the presenter stays usable afterwards.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    UserDataPresenter(DataManager dataManager,
                SchedulerProvider schedulerProvider,
                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}

/*
 * Presenter for the profile home screen that hands its three dependencies to BasePresenter and
 * adds its own cleanup on detach.
 */
package eu.lorvetro.nisgodrive.ui.profile.profileHome;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ProfileHomePresenter<V extends ProfileHomeMvpView> extends BasePresenter<V> implements ProfileHomeMvpPresenter<V> {
    /**
     * A separate CompositeDisposable made here, apart from the one passed to the constructor;
     * onDetach clears it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    ProfileHomePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onDetach() {
        // The base detach runs first, then this class's own disposables are cleared; clear
        // disposes their contents but leaves the container usable for later additions.
        super.onDetach();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void getUserInfo() {
    }
}

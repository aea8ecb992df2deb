/*
 * Subclasses reach the view through getMvpView. It is null before onAttach and after onDetach, so
 * code that runs after a reply arrives should call isViewAttached or checkViewAttached first.
 */
package eu.lorvetro.nisgodrive.ui.base;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Holds the view between onAttach and onDetach, and the data manager, schedulers and subscription
 * set that the generated *Presenter_Factory classes hand in. onDetach disposes the set.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    private V mMvpView;

    @Inject
    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.mDataManager = dataManager;
        this.mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // A disposed CompositeDisposable disposes anything added to it later right away, so a
        // presenter attached again after onDetach can no longer keep subscriptions in it.
        mCompositeDisposable.dispose();
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public void checkViewAttached() {
        // Throws instead of returning false, for callers that cannot go on without a view.
        if (!isViewAttached()) throw new BasePresenter$MvpViewNotAttachedException();
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }
}

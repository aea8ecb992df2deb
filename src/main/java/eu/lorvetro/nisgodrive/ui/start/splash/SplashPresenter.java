/*
 * Presenter for the splash screen that attaches and detaches its view through BasePresenter. It
 * keeps its own CompositeDisposable, separate from the injected one, and clears it on detach.
 */
package eu.lorvetro.nisgodrive.ui.start.splash;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SplashPresenter<V extends SplashMvpView>
        extends BasePresenter<V>
        implements SplashMvpPresenter<V> {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    SplashPresenter(DataManager dataManager,
                    SchedulerProvider schedulerProvider,
                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // clear() rather than dispose() leaves the composite usable if the presenter is attached
        // again.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    private void handleError(Throwable error) {

    }

    private void handleReturnedData() {

    }
}

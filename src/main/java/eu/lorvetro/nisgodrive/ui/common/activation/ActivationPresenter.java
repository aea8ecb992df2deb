package eu.lorvetro.nisgodrive.ui.common.activation;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The activation screen sends its codes and resends over its own sockets and stores the confirmed
 * e-mail and phone through getDataManager; the presenter clears its subscriptions before the
 * screen leaves.
 */
public class ActivationPresenter<V extends ActivationMvpView> extends BasePresenter<V>
        implements ActivationMvpPresenter<V> {

    /**
     * Separate from the container passed to super. clearDisposable and onDetach clear only this
     * one, so the presenter stays usable afterwards.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    ActivationPresenter(DataManager dataManager,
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

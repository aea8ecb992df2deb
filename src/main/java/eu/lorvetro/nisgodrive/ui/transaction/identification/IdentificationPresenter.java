/*
 * Presenter for the identification screen. It attaches and detaches through BasePresenter. It also
 * keeps its own CompositeDisposable, created in the constructor apart from the injected one, and
 * clears it on detach.
 */
package eu.lorvetro.nisgodrive.ui.transaction.identification;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class IdentificationPresenter<V extends IdentificationMvpView> extends BasePresenter<V> implements
        IdentificationMvpPresenter<V> {

    private CompositeDisposable mCompositeDisposable;

    @Inject
    IdentificationPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onDetach() {
        // The base class detaches first, then the own container is cleared. clear() rather than
        // dispose() keeps it usable after a later onAttach.
        super.onDetach();
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    @Override
    public void startFueling(QrCode qrCode) {

    }
}

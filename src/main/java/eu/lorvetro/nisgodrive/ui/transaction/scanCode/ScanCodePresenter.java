/*
 * Presenter for the scan-code screen that cancels the current order and tells the view to go home.
 * It also keeps its own CompositeDisposable, separate from the one handed to the base class, and
 * the view can clear or dispose it. The order id is read from DataManager when the cancel runs, so
 * it must be stored before cancelTransaction is called.
 */
package eu.lorvetro.nisgodrive.ui.transaction.scanCode;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.cancelTransactionBody.CancelTransactionBody;
import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ScanCodePresenter <V extends ScanCodeMvpView> extends BasePresenter<V>
        implements ScanCodeMvpPresenter<V> {

    /**
     * Created here rather than injected. onDetach and clearDisposable empty it so it can be
     * reused, while disposeDisposable shuts it for good, and anything added after that is disposed
     * at once.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    ScanCodePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mCompositeDisposable != null){
            mCompositeDisposable.clear();
        }
    }

    public void clearDisposable(){
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void disposeDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void cancelTransaction() {
        String orderId = getDataManager().getOrderId().getOrderId();

        CancelTransactionBody cancelTransactionBody = new CancelTransactionBody(orderId);

        // The cancel request is made while the log text is built. The view is then sent home
        // straight away without waiting on that result.
        Logger.d("socketDebug" ,"cancel transaction: " +
                getDataManager().cancelTransaction(cancelTransactionBody));

        getMvpView().cancelAndGoHome();
    }

    @Override
    public void sendQRCode() {
    }

    @Override
    public void startFueling(QrCode qr) {
    }
}

/*
 * Sends a PIN through DataManager and reacts to two answer streams: one stores the order id, the
 * other carries the PIN verdict. When DataManager reports the request was not sent, the view is
 * reset for another try. A "Success" verdict stores the fueling token and calls startBuying. Other
 * verdicts count wrong PINs through the view, warn, log out after the third, or leave the
 * transaction, then clear both subscriptions. A view must be attached before sendPin, since every
 * handler calls getMvpView().
 */
package eu.lorvetro.nisgodrive.ui.transaction.enterPin;

import android.os.Handler;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.enterPinRequest.EnterPinBody;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EnterPinPresenter<V extends EnterPinMvpView> extends BasePresenter<V> implements EnterPinMvpPresenter<V> {

    /**
     * Holds only the subscriptions made by sendPin.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    EnterPinPresenter(DataManager dataManager,
                      SchedulerProvider schedulerProvider,
                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        // The injected container goes to BasePresenter. This separate one is the one
        // clearDisposable and onDetach empty.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void sendPin(String pin) {

        EnterPinBody enterPinBody = new EnterPinBody(pin);

        Logger.d("socketDebug", "enter pin body: " + enterPinBody.toString());

        // A false result means the request was not sent, so nothing is subscribed and the view is
        // reset for another try.
        boolean isEnterPinCalled = getDataManager().enterPin(enterPinBody);

        Logger.d("socketDebug", "enter pin: " + isEnterPinCalled);

        if (!isEnterPinCalled) {
            getMvpView().hideLoader();
            getMvpView().enableEnterPin();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));

        } else {

            // Each call adds a new pair of subscriptions. They stay until a non-success verdict,
            // clearDisposable or onDetach clears them.
            mCompositeDisposable.add(getDataManager()
                    .observeEnterPinOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(orderId -> {
                        Logger.d("socketDebug", "eventOrderId: " + orderId.toString());
                        Logger.d("socketDebug", "observeOrderId: " + orderId.getOrderId());

                        // Each emission overwrites the stored order id.
                        getDataManager().setOrderId(orderId.getOrderId());

                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());

                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        // An order-id stream error resets the view for another try, without
                        // leaving the screen.
                        getMvpView().hideLoader();
                        getMvpView().enableEnterPin();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));

            mCompositeDisposable.add(getDataManager()
                    .observeEnterPinAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event -> {
                        Logger.d("socketDebug", "event: " + event.toString());

                        // Only an exact match on "Success" counts. Any other type must carry a
                        // non-null error, which is read below.
                        if (event.getType().equals("Success")) {
                            Logger.d("socketDebug", "type: " + event.getType());
                            Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                            Logger.d("socketDebug", "socketId: " + event.getSocketId());
                            Logger.d("socketDebug", "fueling token received: " + (event.getFuelingToken() != null));
                            // On success the token is stored and both subscriptions are kept, so
                            // later emissions are still handled until onDetach.
                            getDataManager().setFuelingToken(event.getFuelingToken());
                            getMvpView().startBuying();

                        } else {
                            Logger.d("socketDebug", "error: " + event.getError().toString());
                            getMvpView().hideLoader();

                            Integer status = event.getError().getStatus();
                            Integer errorCode = event.getError().getErrorCode();

                            // Error codes 1 and 18 skip the retry logic. They clear the
                            // subscriptions and open the token-expiry flow without deleting data
                            // here.
                            if (errorCode != 1 && errorCode != 18) {

                                // Only status 401 with error code 8 counts as a wrong PIN. Every
                                // other pair shows a generic error and leaves the transaction.
                                if (status == 401 && (errorCode == 8)) {

                                    Logger.d("socketDebug", "error: " + event.getError().getStatus());
                                    getMvpView().increasePinAttempts();
                                    // The count comes back from the view. EnterPinActivity returns
                                    // the value it just persisted, so for example a stored 2
                                    // becomes 3 and takes the logout branch.
                                    int pinAttemps = getMvpView().getPinAttempts();

                                    if (pinAttemps == 2) {
                                        getMvpView().enableEnterPin();
                                        getMvpView().onError(CommonUtils.getString(R.string.enter_pin_warning));
                                    } else if (pinAttemps >= 3) {
                                        // The count is reset and cards and all data are deleted
                                        // before the logout message is shown.
                                        getDataManager().setPinAttempts(0);
                                        getDataManager().deleteAllCards();

                                        getDataManager().deleteAllData();
                                        getMvpView().onError(CommonUtils.getString(R.string.enter_pin_logout));

                                        // The no-argument Handler needs a Looper on the current
                                        // thread, so this relies on the ui scheduler delivering on
                                        // a looper thread. The token-expiry navigation runs 2000
                                        // ms later.
                                        new Handler().postDelayed(() -> {
                                            getMvpView().openActivityOnTokenExpire();
                                        }, 2000);
                                    } else {
                                        getMvpView().enableEnterPin();
                                        getMvpView().onError(CommonUtils.getString(R.string.pin_error));
                                    }


                                } else {
                                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                    getMvpView().onTransactionErrorGoHome();
                                }
                            } else {
                                clearDisposable();
                                getMvpView().openActivityOnTokenExpire();
                            }
                            // Every non-success verdict ends here, which disposes both
                            // subscriptions. A new sendPin is needed to hear any further answer.
                            clearDisposable();
                        }
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        // A verdict-stream error hides the loader, shows a generic error and
                        // leaves the transaction. Next is not re-enabled.
                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                        getMvpView().onTransactionErrorGoHome();
                    }));
        }

    }

    /**
     * clear() disposes the current subscriptions but, unlike dispose(), leaves the container
     * usable for the next sendPin.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after BasePresenter's detach. The subscriptions disposed here would otherwise keep
        // calling getMvpView().
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }


    private void reinitOrder() {
    }
}

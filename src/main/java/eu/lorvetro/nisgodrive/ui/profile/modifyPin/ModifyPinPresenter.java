/*
 * Presenter-side PIN check. checkPin sends the PIN through DataManager.enterPin. If the send is
 * accepted, it subscribes to two streams: one stores each order id, the other handles the
 * enter-PIN answer. Both go into mCompositeDisposable, which this class creates itself, separate
 * from the container handed to the base class. It is emptied by clearDisposable, by onDetach and
 * after every non-success answer. Answers drive the attached view: success stores the fueling
 * token and navigates, while errors hide the loader and lead to a retry, a warning, a lockout or
 * the token-expiry flow.
 */
package eu.lorvetro.nisgodrive.ui.profile.modifyPin;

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

public class ModifyPinPresenter<V extends ModifyPinMvpView> extends BasePresenter<V>
    implements ModifyPinMvpPresenter<V> {

    private CompositeDisposable mCompositeDisposable;

    @Inject
    ModifyPinPresenter(DataManager dataManager,
                       SchedulerProvider schedulerProvider,
                       CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        // clearDisposable, disposeDisposable and onDetach act on this container only, never on the
        // one passed to super.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(V mvpView) {
        // Only delegates; no subscriptions start until checkPin is called.
        super.onAttach(mvpView);
    }


    @Override
    public void checkPin(String pin) {
        EnterPinBody body = new EnterPinBody(pin);

        Logger.d("socketDebug", "modify pin body: " + body.toString());

        // A false result means the PIN was not sent, so the view goes straight back to accepting
        // input and no streams are opened.
        boolean isSuccess = getDataManager().enterPin(body);
        Logger.d("socketDebug", "modify pin: " + isSuccess);

        if (!isSuccess) {
            getMvpView().hideLoader();
            getMvpView().enableEnterPin();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        }
        else {

            // Every order id emitted is stored in the data manager. An error here resets the view
            // the same way a failed send does.
            mCompositeDisposable.add(
                    getDataManager()
                            .observeEnterPinOrderId()
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(eventOrderId -> {
                                        Logger.d("socketDebug", "eventOrderId: " + eventOrderId.toString());
                                        Logger.d("socketDebug", "observeOrderId: " + eventOrderId
                                                .getOrderId());

                                        getDataManager().setOrderId(eventOrderId
                                                .getOrderId());

                                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                                    }, throwable -> {
                                        Logger.d("socketDebug", throwable.toString());
                                        getMvpView().hideLoader();
                                        getMvpView().enableEnterPin();
                                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                    }
                            ))
            ;


            // Answer stream. It stays open after a success and is cleared after any non-success
            // answer.
            mCompositeDisposable.add(
                    getDataManager()
                            .observeEnterPinAnswer()
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(event -> {
                                Logger.d("socketDebug", "event: " + event.toString());
                                if (event.getType().equals("Success")) {
                                    Logger.d("socketDebug", "type: " + event.getType());
                                    Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                                    Logger.d("socketDebug", "socketId: " + event.getSocketId());

                                    String fuelingToken = event.getFuelingToken();

                                    // The token is saved before goToModifyPin, which moves to the
                                    // change-PIN screen.
                                    getDataManager().setFuelingToken(fuelingToken);
                                    getMvpView().goToModifyPin();

                                } else {
                                    Logger.d("socketDebug", "error: " + event.getError().toString());
                                    getMvpView().hideLoader();
                                    Integer errorCode = event.getError().getErrorCode();

                                    if (errorCode == 1 || errorCode == 18) {
                                        // Codes 1 and 18 wipe stored data and end both
                                        // subscriptions before the expiry flow opens.
                                        getDataManager().deleteAllData();
                                        clearDisposable();
                                        getMvpView().openActivityOnTokenExpire();

                                    } else if (errorCode == 8) {
                                        Logger.d("socketDebug", "error: " + event.getError().getStatus());
                                        // The counter lives in the view, so it is read back after
                                        // raising it. Three wrong answers in a row give 1
                                        // (pin_error), 2 (warning), then 3 (logout message and
                                        // delayed expiry).
                                        getMvpView().increasePinAttempts();
                                        int currentAttempts = getMvpView().getPinAttempts();

                                        if (currentAttempts == 2) {
                                            getMvpView().enableEnterPin();
                                            getMvpView().onError(CommonUtils.getString(R.string.enter_pin_warning));
                                        } else if (currentAttempts == 3) {
                                            getMvpView().onError(CommonUtils.getString(R.string.enter_pin_logout));
                                            // A no-argument Handler binds to the looper of the
                                            // thread running this callback. The 2000 ms delay
                                            // keeps the logout message visible before the expiry
                                            // flow opens.
                                            Handler handler = new Handler();
                                            handler.postDelayed(() -> {
                                                getMvpView().openActivityOnTokenExpire();
                                            }, 2000);
                                        } else {
                                            getMvpView().enableEnterPin();
                                            getMvpView().onError(CommonUtils.getString(R.string.pin_error));
                                        }
                                    } else {
                                        getMvpView().enableEnterPin();
                                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                    }

                                    // Ends both subscriptions after any non-success answer, so
                                    // further answers are ignored until checkPin subscribes again.
                                    clearDisposable();
                                }
                            }, throwable -> {
                                // A stream failure resets the view to accept input but keeps the
                                // subscriptions in the container.
                                Logger.d("socketDebug", throwable.toString());
                                getMvpView().hideLoader();
                                getMvpView().enableEnterPin();
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            })
            );
        }
    }


    void clearDisposable() {
        if (this.mCompositeDisposable != null)
            this.mCompositeDisposable.clear();
    }

    /**
     * After dispose the container is dead, and any later add is disposed at once, so checkPin
     * could no longer subscribe.
     */
    void disposeDisposable() {
        if (this.mCompositeDisposable != null)
            this.mCompositeDisposable.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Uses clear rather than dispose so the same container still works if a view attaches
        // again.
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }
}

/*
 * Drives the change-PIN and reset-PIN screens: each action sends a request through DataManager
 * and, if that call returns true, subscribes to two DataManager streams, one carrying an order id
 * and one carrying the server's answer. Both streams are subscribed on the io scheduler and
 * observed on the ui scheduler, so every view call runs on the UI thread. A Success answer marks
 * the PIN as created and finishes the screen. An error answer stops both subscriptions, then
 * either wipes stored data and routes to token expiry or shows a generic error. The subscriptions
 * live in this class's own container, which is cleared on detach.
 */
package eu.lorvetro.nisgodrive.ui.profile.changePin;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.managePinChangeRequest.ManagePinChangeBody;
import eu.lorvetro.nisgodrive.data.dto.managePinResetRequest.ManagePinResetBody;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChangePinPresenter<V extends ChangePinMvpView> extends BasePresenter<V> implements ChangePinMvpPresenter<V> {
    /**
     * Holds every subscription made by changePin and resetPin; it is created here, separately from
     * the container handed to the base class, so clearing it touches only these streams.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    ChangePinPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void changePin(String oldPin, String newPin) {
        ManagePinChangeBody managePinChangeBody = new ManagePinChangeBody(oldPin, newPin);
        // A false return takes the failure path at once: the loader is hidden, the screen closes
        // as failed, and no answer stream is subscribed.
        boolean status = getDataManager().changePin(managePinChangeBody);
        Logger.d("socketDebug", "pin change pin: " + status);
        if (!status) {
            getMvpView().hideLoader();
            getMvpView().showFailAndFinish();
        } else {
            // The order id arrives on its own stream, apart from the answer; it is only stored in
            // DataManager, and this stream touches the view only on error.
            mCompositeDisposable.add(getDataManager().observeChangePinOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event -> {
                        Logger.d("socketDebug", "eventOrderId: " + event.toString());
                        Logger.d("socketDebug", "observeOrderId: " + event.getOrderId());
                        getDataManager().setOrderId(event.getOrderId());
                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().hideLoader();
                        getMvpView().showFailAndFinish();
                    }));

            mCompositeDisposable.add(getDataManager().observeChangePinAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event -> {
                        Logger.d("socketDebug", "event: " + event.toString());
                        // Only the exact type string Success counts as success; any other type,
                        // including a different casing, goes to the error branch, which reads
                        // getError().
                        if (event.getType().equals("Success")) {
                            Logger.d("socketDebug", "type: " + event.getType());
                            Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                            Logger.d("socketDebug", "socketId: " + event.getSocketId());
                            getDataManager().setPinCreated(true);
                            getMvpView().showSuccessAndFinish();
                        } else {
                            Logger.d("socketDebug", "error: " + event.getError().toString());
                            getMvpView().hideLoader();
                            // Clearing here disposes both the order-id and the answer
                            // subscriptions, so no later event reaches the view after an error
                            // answer; the current callback still runs to its end.
                            clearDisposable();
                            Integer errorCode = event.getError().getErrorCode();

                            // Error codes 1 and 18 erase all stored data and route to
                            // openActivityOnTokenExpire; every other code only shows the default
                            // error string and leaves the screen open.
                            if (errorCode == 1 || errorCode == 18) {
                                getDataManager().deleteAllData();
                                clearDisposable();
                                getMvpView().openActivityOnTokenExpire();
                            } else {
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }
                        }
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().hideLoader();
                        getMvpView().showFailAndFinish();
                    }));
        }
    }

    /**
     * Same two-stream flow as changePin, with the password as the only request field; on success
     * it also deletes all stored cards before finishing.
     */
    @Override
    public void resetPin(String password) {
        ManagePinResetBody managePinResetBody = new ManagePinResetBody(password);
        boolean status = getDataManager().resetPin(managePinResetBody);
        Logger.d("socketDebug", "pin reset pin: " + status);

        if (!status) {
            getMvpView().hideLoader();
            getMvpView().showFailAndFinish();
        } else {
            mCompositeDisposable.add(getDataManager().observeResetPinOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event -> {
                        Logger.d("socketDebug", "eventOrderId: " + event.toString());
                        Logger.d("socketDebug", "observeOrderId: " + event.getOrderId());
                        getDataManager().setOrderId(event.getOrderId());
                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().hideLoader();
                        getMvpView().showFailAndFinish();
                    }));

            mCompositeDisposable.add(getDataManager().observeResetPinAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event -> {
                        Logger.d("socketDebug", "event: " + event.toString());
                        if (event.getType().equals("Success")) {
                            Logger.d("socketDebug", "type: " + event.getType());
                            Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                            Logger.d("socketDebug", "socketId: " + event.getSocketId());
                            getDataManager().setPinCreated(true);
                            getDataManager().deleteAllCards();
                            getMvpView().showSuccessAndFinish();
                        } else {
                            Logger.d("socketDebug", "error: " + event.getError().toString());
                            getMvpView().hideLoader();
                            clearDisposable();
                            Integer errorCode = event.getError().getErrorCode();
                            if (errorCode == 1 || errorCode == 18) {
                                getDataManager().deleteAllData();
                                clearDisposable();
                                getMvpView().openActivityOnTokenExpire();
                            } else {
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }
                        }
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().hideLoader();
                        getMvpView().showFailAndFinish();
                    }));
        }
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so a later
     * changePin or resetPin can add new ones.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * dispose() leaves the container permanently disposed: anything added afterwards is disposed
     * at once, so after this call neither action would receive answers.
     */
    void disposeDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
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

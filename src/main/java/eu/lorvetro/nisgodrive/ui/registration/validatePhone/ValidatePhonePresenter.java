/*
 * Handles the phone-number step of registration: sends a new or changed number through the
 * DataManager, then listens for the resulting order id and the server's answer and updates the
 * attached view. sendPhone and editPhone follow the same pattern. A synchronous send reports
 * whether the request went out. Only if it did are two subscriptions added to a presenter-owned
 * CompositeDisposable, subscribed on the io scheduler and delivered on the ui scheduler. The
 * order-id stream stores the id in the DataManager. The answer stream either moves the view on to
 * activation or resets it with an error chosen by error code, clearing the subscriptions through
 * clearDisposable, which onDetach also relies on.
 */
package eu.lorvetro.nisgodrive.ui.registration.validatePhone;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.changePhoneBody.ChangePhoneBody;
import eu.lorvetro.nisgodrive.data.dto.changePhoneResponse.ChangePhoneResponse;
import eu.lorvetro.nisgodrive.data.dto.orderId.OrderId;
import eu.lorvetro.nisgodrive.data.dto.validatePhoneRequest.ValidatePhoneBody;
import eu.lorvetro.nisgodrive.data.dto.validatePhoneResponse.ValidatePhoneResponse;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the phone validation and phone change screens, generic over the view so subclassed
 * views can be attached.
 */
public class ValidatePhonePresenter<V extends ValidatePhoneMvpView> extends BasePresenter<V>
        implements ValidatePhoneMvpPresenter<V> {


    /**
     * Owned by this presenter and separate from the CompositeDisposable handed to the base class,
     * so only the phone streams' subscriptions live here and clearing it leaves the base class's
     * subscriptions alone.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Injected through the factory below, which supplies all three arguments from providers.
     */
    @Inject
    ValidatePhonePresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Only delegates to the base class; no stream is subscribed until sendPhone or editPhone runs.
     */
    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * The phone argument is final because the answer callback captures it and stores it once the
     * server reports success.
     */
    @Override
    public void sendPhone(final String phone) {

        ValidatePhoneBody validatePhoneBody = new ValidatePhoneBody(phone);

        Logger.d("socketDebug", "validate phone body: " + validatePhoneBody.toString());

        // A false result means nothing was sent, so no listener is registered and the view is
        // reset at once.
        boolean isSent = getDataManager().sendPhone(validatePhoneBody);

        Logger.d("socketDebug", "validate phone: " + isSent);
        // The failure path hides the loader, re-enables Next so the user can retry, and shows the
        // default error text.
        if (!isSent){
            getMvpView().hideLoader();
            getMvpView().enableNext();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        }else {
            // event orderID
            mCompositeDisposable.add(getDataManager()
                    .observeSendPhoneOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<OrderId>() {
                        @Override
                        public void accept(OrderId orderId) throws Exception {
                            Logger.d("socketDebug", "eventOrderId: " + orderId.toString());
                            Logger.d("socketDebug", "observeOrderId: " + orderId.getOrderId());
                            // Saves the order id on the DataManager; the following line reads it
                            // back only for logging.
                            getDataManager().setOrderId(orderId.getOrderId());
                            Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failure on the order-id stream clears both subscriptions and
                            // resets the view.
                            Logger.d("socketDebug", throwable.toString());
                            // Clears with clear() rather than dispose(), so the same container can
                            // accept subscriptions from a later sendPhone or editPhone call.
                            clearDisposable();
                            getMvpView().hideLoader();
                            getMvpView().enableNext();
                            getMvpView().onError(CommonUtils.getString(R.string.default_error));
                        }
                    }));


            // event response
            mCompositeDisposable.add(getDataManager()
                    .observeSendPhoneAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<ValidatePhoneResponse>() {
                        @Override
                        public void accept(ValidatePhoneResponse validatePhoneResponse) throws Exception {
                            Logger.d("socketDebug", "event: " + validatePhoneResponse.toString());
                            // Exact, case-sensitive match: a type such as "success" or any other
                            // value falls to the error branch.
                            if (validatePhoneResponse.getType().equals("Success")){

                                Logger.d("socketDebug", "type: " + validatePhoneResponse.getType());
                                Logger.d("socketDebug", "documentId: " + validatePhoneResponse.getDocumentId());
                                Logger.d("socketDebug", "socketId: " + validatePhoneResponse.getSocketId());

                                // The number is persisted from the captured argument, not from the
                                // response, and only after a successful answer.
                                getDataManager().setUserPhone(phone);
                                Logger.d("userPhone", "get phone validate: " + getDataManager().getUserPhone());
                                // On success the loader is not hidden and the subscriptions stay
                                // active until clearDisposable or onDetach clears them.
                                getMvpView().toActivationActivity();
                            }else {
                                Logger.d("socketDebug", "error: " + validatePhoneResponse.getError().toString());
                                getMvpView().hideLoader();
                                // Error codes route three ways: 1 or 18 wipe stored data and open
                                // the token-expire flow, 17 shows the phone_exists message, and
                                // any other code shows the default error. For example, code 17
                                // re-enables Next and shows phone_exists.
                                Integer errorCode;
                                errorCode = validatePhoneResponse.getError().getErrorCode();
                                if (errorCode == 1 || errorCode == 18){
                                    // Stored data is deleted and subscriptions cleared before
                                    // navigating away; Next is not re-enabled here because the
                                    // view is being left.
                                    getDataManager().deleteAllData();
                                    clearDisposable();
                                    getMvpView().openActivityOnTokenExpire();
                                }else if (errorCode == 17){
                                    clearDisposable();
                                    getMvpView().enableNext();
                                    getMvpView().onError(CommonUtils.getString(R.string.phone_exists));
                                }else {
                                    clearDisposable();
                                    getMvpView().enableNext();
                                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // A failure on the answer stream resets the view but does not call
                        // clearDisposable, so the order-id subscription remains in the container.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.d("socketDebug", throwable.toString());
                            getMvpView().hideLoader();
                            getMvpView().enableNext();
                            getMvpView().onError(CommonUtils.getString(R.string.default_error));
                        }
                    }));
        }
    }

    /**
     * Same flow as sendPhone, run against the change-phone send and streams. The differences:
     * success does not store the number in the DataManager, and it shows a fixed confirmation
     * message before moving on to activation.
     */
    @Override
    public void editPhone(String phone){

        ChangePhoneBody changePhoneBody = new ChangePhoneBody(phone);

        Logger.d("socketDebug", "change phone body: " + changePhoneBody.toString());

        // As in sendPhone, a false result skips both subscriptions and resets the view
        // immediately.
        boolean isSent = getDataManager().changePhone(changePhoneBody);

        Logger.d("socketDebug", "change phone: " + isSent);
        if (!isSent){
            getMvpView().hideLoader();
            getMvpView().enableNext();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        }else {
            // event orderID
            mCompositeDisposable.add(getDataManager()
                    .observeChangePhoneOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<OrderId>() {
                        @Override
                        public void accept(OrderId orderId) throws Exception {
                            Logger.d("socketDebug", "eventOrderId: " + orderId.toString());
                            Logger.d("socketDebug", "observeOrderId: " + orderId.getOrderId());
                            // Stores the order id from the change-phone stream in the same
                            // DataManager slot that sendPhone uses.
                            getDataManager().setOrderId(orderId.getOrderId());
                            Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.d("socketDebug", throwable.toString());
                            clearDisposable();
                            getMvpView().hideLoader();
                            getMvpView().enableNext();
                            getMvpView().onError(CommonUtils.getString(R.string.default_error));
                        }
                    }));


            // event response
            mCompositeDisposable.add(getDataManager()
                    .observeChangePhoneResponse()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<ChangePhoneResponse>() {
                        @Override
                        public void accept(ChangePhoneResponse changePhoneResponse) throws Exception {
                            Logger.d("socketDebug", "event: " + changePhoneResponse.toString());
                            // Same exact "Success" comparison as in sendPhone; anything else is
                            // handled as an error.
                            if (changePhoneResponse.getType().equals("Success")){
                                Logger.d("socketDebug", "type: " + changePhoneResponse.getType());
                                Logger.d("socketDebug", "documentId: " + changePhoneResponse.getDocumentId());
                                Logger.d("socketDebug", "socketId: " + changePhoneResponse.getSocketId());
                                // Logs the phone already held by the DataManager; this method
                                // never updates it.
                                Logger.d("userPhone", "get phone validate: " + getDataManager().getUserPhone());
                                // The confirmation is a fixed literal passed straight to
                                // showMessage, not a string resource.
                                getMvpView().showMessage("Broj telefona je uspešno promenjen.");
                                getMvpView().toActivationActivity();
                            }else {
                                Logger.d("socketDebug", "error: " + changePhoneResponse.getError().toString());
                                getMvpView().hideLoader();
                                Integer errorCode;
                                errorCode = changePhoneResponse.getError().getErrorCode();
                                // Same error-code routing as sendPhone: 1 or 18 wipe data and open
                                // the token-expire flow, 17 shows phone_exists, and all other
                                // codes show the default error.
                                if (errorCode == 1 || errorCode == 18){
                                    getDataManager().deleteAllData();
                                    clearDisposable();
                                    getMvpView().openActivityOnTokenExpire();
                                }else if (errorCode == 17){
                                    clearDisposable();
                                    getMvpView().enableNext();
                                    getMvpView().onError(CommonUtils.getString(R.string.phone_exists));
                                }else {
                                    clearDisposable();
                                    getMvpView().enableNext();
                                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Unlike the answer-stream error handler in sendPhone, this one clears
                        // both change-phone subscriptions before resetting the view.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.d("socketDebug", throwable.toString());
                            clearDisposable();
                            getMvpView().hideLoader();
                            getMvpView().enableNext();
                            getMvpView().onError(CommonUtils.getString(R.string.default_error));
                        }
                    }));
        }
    }


    /**
     * Package-private helper used by the callbacks. clear() disposes every subscription added so
     * far but keeps the container usable for new ones.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Calls the base detach first, then clears the phone subscriptions so neither stream delivers
     * callbacks after the view has gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}

/*
 * Sends requests to resend an activation email through DataManager and passes the server's socket
 * answers to the view. Each send method first emits the request. If that returns false, it reports
 * an error and subscribes to nothing. Otherwise it subscribes to two streams: one stores the
 * returned order id in DataManager, and the other reports success or error and counts the attempt
 * through enableOrDisableResend. The subscriptions live in a private CompositeDisposable that
 * clearDisposable and onDetach empty, so a new resend or a detach stops the old listeners.
 */
package eu.lorvetro.nisgodrive.ui.common.activationSent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.resendActivationRequest.ResendActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendNewActivationRequest.ResendNewActivationBody;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ActivationSentPresenter<V extends ActivationSentMvpView> extends BasePresenter<V> implements ActivationSentMvpPresenter<V> {
    /**
     * Holds the send subscriptions and is separate from the container passed to the BasePresenter
     * constructor.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    ActivationSentPresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void sendActivationCodeEmail(String email) {

        ResendActivationBody body = new ResendActivationBody(email);
        // Returns whether the request was emitted. False ends the call before any listener is
        // added, and the retry count does not change.
        boolean event = getDataManager().resendActivation(body);
        Logger.d("socketDebug", "resendEmail: " + event);
        if (!event) {
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
            return;
        }

        // The order id answer is only stored. An error on this stream hides the loader and shows
        // an error but does not count an attempt.
        mCompositeDisposable.add(getDataManager()
                .observeResendActivationOrderId()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(confirmRegisterOrderId -> {
                    Logger.d("socketDebug", "eventOrderId: " + confirmRegisterOrderId.toString());
                    Logger.d("socketDebug", "observeOrderId: " + confirmRegisterOrderId.getOrderId());
                    getDataManager().setOrderId(confirmRegisterOrderId.getOrderId());
                    Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());

                }, throwable -> {
                    Logger.d("socketDebug", throwable.toString());
                    getMvpView().hideLoader();
                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                }));
        mCompositeDisposable.add(getDataManager()
                .observeResendActivationAnswer()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            Logger.d("socketDebug", "event: " + response.toString());
                            // Here any non-Success answer gets the generic error, with no
                            // limit-reached case.
                            if (response.getType().equals("Success")) {
                                Logger.d("socketDebug", "type: " + response.getType());
                                Logger.d("socketDebug", "documentId: " + response.getDocumentId());
                                Logger.d("socketDebug", "socketId: " + response.getSocketId());
                                getMvpView().hideLoader();
                                getMvpView().showMessage(CommonUtils.getString(R.string.activation_resend));
                            } else {
                                Logger.d("socketDebug", "error: " + response.getError().toString());
                                getMvpView().hideLoader();
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }

                                // Called after both outcomes, so each answer counts once toward
                                // the limit of three.
                                getMvpView().enableOrDisableResend();

                        },
                        throwable -> {
                            Logger.d("socketDebug", throwable.toString());

                            getMvpView().hideLoader();
                            getMvpView().onError(CommonUtils.getString(R.string.default_error));

                            getMvpView().enableOrDisableResend();
                        }
                ));
    }

    @Override
    public void sendNewActivationCodeEmail(String email) {

        ResendNewActivationBody body = new ResendNewActivationBody(email);
        // Same order as sendActivationCodeEmail, but it uses the new-activation body and streams.
        boolean event = getDataManager().resendNewActivation(body);
        Logger.d("socketDebug", "resendEmail: " + event);
        if (!event) {
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
            return;
        }

        mCompositeDisposable.add(getDataManager()
                .observeResendNewActivationOrderId()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(confirmRegisterOrderId -> {
                    Logger.d("socketDebug", "eventOrderId: " + confirmRegisterOrderId.toString());
                    Logger.d("socketDebug", "observeOrderId: " + confirmRegisterOrderId.getOrderId());
                    getDataManager().setOrderId(confirmRegisterOrderId.getOrderId());
                    Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());

                }, throwable -> {
                    Logger.d("socketDebug", throwable.toString());
                    getMvpView().hideLoader();
                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                }));
        mCompositeDisposable.add(getDataManager()
                .observeResendNewActivationAnswer()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            Logger.d("socketDebug", "event: " + response.toString());
                            if (response.getType().equals("Success")) {
                                Logger.d("socketDebug", "type: " + response.getType());
                                Logger.d("socketDebug", "documentId: " + response.getDocumentId());
                                Logger.d("socketDebug", "socketId: " + response.getSocketId());
                                getMvpView().hideLoader();
                                getMvpView().showMessage(CommonUtils.getString(R.string.activation_resend));

                            } else if (response.getError().getStatus().equals(406)) {
                                Logger.d("socketDebug", "error: " + response.getError().toString());
                                getMvpView().hideLoader();
                                getMvpView().onError(CommonUtils.getString(R.string.resend_email_limit_reached));
                            } else {
                                Logger.d("socketDebug", "error: " + response.getError().toString());
                                getMvpView().hideLoader();
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }

                            // Counts the attempt after every answer, so three answers of any kind
                            // use up the resends.
                            getMvpView().enableOrDisableResend();

                        },
                        throwable -> {
                            Logger.d("socketDebug", throwable.toString());

                            getMvpView().hideLoader();
                            getMvpView().onError(CommonUtils.getString(R.string.default_error));

                            getMvpView().enableOrDisableResend();
                        }
                ));
    }


    void clearDisposable(){
        // clear() disposes the current subscriptions but, unlike dispose(), keeps the container
        // usable for later sends.
        if(mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing on detach stops socket answers from reaching a view that is gone.
        if(mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

}

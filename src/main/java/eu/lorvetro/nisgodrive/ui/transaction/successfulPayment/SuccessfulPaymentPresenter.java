/*
 * Submits the survey through the data manager and sends the server's replies back to the view.
 * evaluateExperience builds a body and asks the data manager to send it. If the send succeeds, it
 * subscribes to two streams: one stores the order id each event reports, and the other chooses
 * between going home, the token-expiry flow and showing an error. These subscriptions are held in
 * a disposable set owned by this presenter. That set is cleared on detach and on token expiry, and
 * it is disposed when the activity leaves for home.
 */
package eu.lorvetro.nisgodrive.ui.transaction.successfulPayment;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.completeSurveyRequest.CompleteSurveyBody;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SuccessfulPaymentPresenter<V extends SuccessfulPaymentMvpView> extends BasePresenter<V>
    implements SuccessfulPaymentMvpPresenter<V> {

    /**
     * A new set created in the constructor, separate from the compositeDisposable passed to the
     * base class; evaluateExperience adds its subscriptions here.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    SuccessfulPaymentPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        super(dataManager, schedulerProvider, compositeDisposable);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void evaluateExperience(String transactionId, Integer score, String comment) {
        CompleteSurveyBody body;

        // comment must not be null, because isEmpty is called on it. An empty comment uses the
        // two-argument body, which sets no text.
        if(comment.isEmpty()) {
            body = new CompleteSurveyBody(transactionId, score);
        } else {
            body = new CompleteSurveyBody(transactionId, score, comment);
        }
        Logger.d("socketDebug", "complete survey body: " + body.toString());
        // The boolean comes back directly from the data manager. If it is false, the view gets the
        // default error and neither stream is subscribed.
        boolean completeSurvey = getDataManager().completeSurvey(body);
        Logger.d("socketDebug", "complete survey: " + completeSurvey);
        if (!completeSurvey) {
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        }
        else {
            // Each order-id event overwrites the stored order id, so the last event received wins.
            mCompositeDisposable.add(getDataManager()
                    .observeCompleteSurveyOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                            eventOrderId -> {
                                Logger.d("socketDebug", "eventOrderId: " + eventOrderId.toString());
                                Logger.d("socketDebug", "observeOrderId: " + eventOrderId.getOrderId());
                                getDataManager().setOrderId(eventOrderId.getOrderId());
                                Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                            },
                            throwable -> {
                                Logger.d("socketDebug", throwable.toString());
                                getMvpView().hideLoader();
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }
                    )
            );

            mCompositeDisposable.add(getDataManager()
                    .observeCompleteSurveyAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                            event -> {
                                Logger.d("socketDebug", "event: " + event.toString());
                                // Success sends the view home. Any other type hides the loader and
                                // reads its code from event.getError().
                                if (event.getType().equals("Success")) {
                                    Logger.d("socketDebug", "type: " + event.getType());
                                    Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                                    Logger.d("socketDebug", "socketId: " + event.getSocketId());
                                    getMvpView().toHomeActivity();
                                } else {
                                    Logger.d("socketDebug", "error: " + event.getError().toString());
                                    getMvpView().hideLoader();
                                    Integer errorCode = event.getError().getErrorCode();
                                    // Codes 1 and 18 delete all stored data and clear these
                                    // subscriptions before the view opens its token-expiry screen.
                                    if (errorCode == 1 || errorCode == 18) {
                                        getDataManager().deleteAllData();
                                        clearDisposable();
                                        getMvpView().openActivityOnTokenExpire();
                                    } else {
                                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                        getMvpView().toHomeActivity();
                                    }
                                }
                            },
                            throwable -> {
                                Logger.d("socketDebug", throwable.toString());
                                getMvpView().hideLoader();
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                getMvpView().toHomeActivity();
                            }
                    )
            );
        }
    }

    /**
     * clear disposes the current subscriptions but leaves the set open, so later adds still work.
     */
    void clearDisposable() {
        if(mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * After dispose, RxJava disposes anything added to the set right away, so this presenter
     * cannot register working listeners again.
     */
    void disposeDisposable() {
        if(mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}

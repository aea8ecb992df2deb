/*
 * Runs the email sign-in flow for the login screen. logIn sends an InitSigninBody through the
 * DataManager and, if the send reports success, subscribes to two streams. One stream stores each
 * activation order id in the DataManager; the other reads the sign-in answer and either moves the
 * view to activation or shows an error and re-enables login. Both subscribe on the io scheduler,
 * deliver on the ui scheduler and live in the presenter's own CompositeDisposable, which
 * clearDisposable and onDetach clear. The view must be attached before logIn, since the failure
 * and answer paths call getMvpView().
 */
package eu.lorvetro.nisgodrive.ui.start.login;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.InitSigninBody;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LogInPresenter<V extends LogInMvpView>
        extends BasePresenter<V>
        implements LogInMvpPresenter<V> {


    /**
     * Holds the subscriptions made by logIn. It is cleared rather than disposed on detach and on
     * an error answer, so a later logIn call can still add to it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    @Inject
    LogInPresenter(DataManager dataManager,
                   SchedulerProvider schedulerProvider,
                   CompositeDisposable compositeDisposable) {
        // The injected CompositeDisposable goes to BasePresenter and is a separate object from the
        // field above.
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void logIn(String email) {
        InitSigninBody logInBody = new InitSigninBody(email);
        // A false result ends the attempt here: login is re-enabled, a generic error is shown and
        // no answer listeners are registered.
        boolean result = getDataManager().initSignIn(logInBody);
        Logger.d("socketDebug", "initSignIn: " + result);
        Logger.d("socketDebug", "body: " + logInBody.toString());
        if (!result) {
            getMvpView().enableLogin();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
            return;
        }

        // Registered only after the request was sent; each logIn call adds another pair of
        // subscriptions to the same composite until it is cleared.
        mCompositeDisposable.add(
                getDataManager().observeActivationOrderId()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                event -> {
                                    Logger.d("socketDebug", "eventOrderId: " + event.toString());
                                    Logger.d("socketDebug", "observeOrderId: " + event.getOrderId());
                                    // Stores the received order id in the DataManager, from which
                                    // getOrderId() reads it back for the log line that follows.
                                    getDataManager().setOrderId(event.getOrderId());
                                    Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                                },
                                error -> {
                                    Logger.d("socketDebug", error.toString());
                                    getMvpView().enableLogin();
                                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                }
                        )
        );

        mCompositeDisposable.add(
                getDataManager().observeInitSignInAnswer()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                event -> {
                                    Logger.d("socketDebug", "event: " + event.toString());
                                    // Only the exact type string "Success" counts as success. Any
                                    // other type is handled as an error, and that branch needs
                                    // getType() and getError() to be non-null.
                                    if (event.getType().equals("Success")) {
                                        Logger.d("socketDebug", "type: " + event.getType());
                                        Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                                        Logger.d("socketDebug", "socketId: " + event.getSocketId());
                                        getMvpView().toActivationActivity();
                                    } else {
                                        Logger.d("socketDebug", "error: " + event.getError().toString());
                                        getMvpView().hideLoader();
                                        Integer statusCode = event.getError().getStatus();
                                        // Clears both subscriptions, including the order id one,
                                        // so the next logIn call starts from an empty composite.
                                        clearDisposable();
                                        // The null check guards the unboxing. Example: status 404
                                        // shows the no-email message, while a null status or 500
                                        // shows the generic error.
                                        if (statusCode != null && statusCode == 404) {
                                            getMvpView().onError(CommonUtils.getString(R.string.no_email_error));
                                        } else {
                                            getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                        }
                                        getMvpView().enableLogin();
                                    }
                                },
                                error -> {
                                    Logger.d("socketDebug", error.toString());
                                    getMvpView().hideLoader();
                                    getMvpView().enableLogin();
                                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                }
                        )
        );
    }

    /**
     * clear() disposes the current subscriptions but leaves the composite usable for new ones.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * After dispose(), any subscription added to the composite is disposed immediately instead of
     * being kept.
     */
    void disposeDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing stops answer callbacks that would otherwise call getMvpView() after the view is
        // detached.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void logInFacebook(String token) {

    }

    @Override
    public void logInGoogle(String token) {

    }

    @Override
    public void logInTwitter(String token) {

    }
}

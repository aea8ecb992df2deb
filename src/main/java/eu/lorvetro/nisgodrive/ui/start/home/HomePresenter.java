/*
 * Presenter for the home screen that sends socket requests through the data manager and then
 * listens for their replies. Each of checkFuelingToken, getUserProfile and checkPin first asks the
 * data manager to send a request body. Only when that call returns true does it subscribe to two
 * streams: one carries an order id that is written back into the data manager, and the other
 * carries the typed answer. Subscriptions run on the io scheduler, deliver on the ui scheduler,
 * and are kept in the presenter's own container, which is cleared on detach and after every error
 * answer. Every stream failure shows the default error message on the attached view.
 */
package eu.lorvetro.nisgodrive.ui.start.home;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.CheckFuelingTokenRequest.CheckFuelingTokenBody;
import eu.lorvetro.nisgodrive.data.dto.GetUserProfileBody.GetUserProfileBody;
import eu.lorvetro.nisgodrive.data.dto.enterPinRequest.EnterPinBody;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class HomePresenter <V extends HomeMvpView>
        extends BasePresenter<V>
        implements HomeMvpPresenter<V> {



    // Own container, separate from the one passed to the base presenter
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * All three dependencies go to the base presenter, so the injected container belongs to the
     * base. Subscriptions made in this class go into mCompositeDisposable instead.
     */
    @Inject
    HomePresenter(DataManager dataManager,
                  SchedulerProvider schedulerProvider,
                  CompositeDisposable compositeDisposable) {

        super(dataManager, schedulerProvider, compositeDisposable);

    }


    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // Logs only whether a token is present, never its value. getAccessToken() must return an
        // object here, or this line throws while attaching.
        Logger.d("tokenDebug", "token present: " + (getDataManager().getAccessToken().getToken() != null));



    }


    @Override
    public void onDetach() {
        super.onDetach();
        // clear() disposes the current subscriptions but leaves the container usable, so requests
        // made after a later attach can still add to it.
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }


    @Override
    public void getAllStations() {
        }

        /**
         * Sends the fueling token check, and if the send call returns true, attaches listeners for
         * the order id and the answer. If it returns false, only log lines are written and the
         * view is never notified.
         */
        @Override
        public void checkFuelingToken(String fuelingToken) {

        CheckFuelingTokenBody body = new CheckFuelingTokenBody(fuelingToken);

        // This boolean only decides whether listeners are attached. The outcome of the check
        // itself arrives later on the response stream.
        boolean isSuccessfull = getDataManager().checkFuelingToken(body);

            Logger.d("checkFuelingToken", "successful: "+isSuccessfull );

        Logger.d("checkFuelingToken", "oooooooook: "+isSuccessfull);

        if(!isSuccessfull){
            Logger.d("checkFuelingToken", "greska");

        }else  {
            Logger.d("checkFuelingToken", "usao");

            // The order id from the reply goes into the same setOrderId slot that getUserProfile
            // and checkPin also write, so the most recent reply of any of the three wins.
            mCompositeDisposable.add(getDataManager()
                    .observeCheckFuelingTokenOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event ->
                    {

                        Logger.d("checkFuelingToken", "uspesno");
                        Logger.d("checkFuelingToken", "eventOrderId: "+event.toString());
                        Logger.d("checkFuelingToken", "observeOrderId: "+event.getOrderId());
                        getDataManager().setOrderId(event.getOrderId());
                        Logger.d("checkFuelingToken", "observeOrderId: "+getDataManager().getOrderId().getOrderId());


                    },
                            throwable -> {

                                Logger.d("checkFuelingToken", throwable.toString());
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }));




            // A type of exactly "Success" marks the fueling token as existing. Any other type is
            // handled as an error that carries a code.
            mCompositeDisposable.add(getDataManager()
                            .observeCheckFuelingTokenResponse()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event ->
                    {
                        Logger.d("checkFuelingToken","event: "+event.toString());
                        if (event.getType().equals("Success")) {

                            Logger.d("checkFuelingToken","type: "+event.getType());
                            Logger.d("checkFuelingToken","documentId: "+event.getDocumentId());
                            Logger.d("checkFuelingToken","socketId: "+event.getSocketId());




                            getDataManager().setIsFuelingTokenExist(true);


                        } else {

                            Logger.d("checkFuelingToken","error: "+event.getError().toString());

                            // Codes 1 and 18 reset the flag and clear subscriptions inside the
                            // switch, while codes 24 and 25 only log. Every code, including
                            // unlisted ones, then reaches the reset and clear after the switch.
                            Integer errorCode = event.getError().getErrorCode();
                            switch (errorCode) {
                                case 1: {
                                    getDataManager().setIsFuelingTokenExist(false);
                                    clearDisposable();
                                    break;
                                }
                                case 18: {

                                    getDataManager().setIsFuelingTokenExist(false);
                                    clearDisposable();

                                    break;
                                }
                                case 24: {
                                    Logger.d("checkFuelingToken", "FuelingToken expired or is invalid" + event.getError().getStatus());

                                    break;

                                }
                                case 25: {
                                    Logger.d("checkFuelingToken", "FuelingToken token not found" + event.getError().getStatus());

                                    break;

                                }


                            }

                            // Runs for every non-success answer. The flag ends false, and all
                            // subscriptions in this container are dropped, including those started
                            // by the other request methods.
                            getDataManager().setIsFuelingTokenExist(false);
                            clearDisposable();
                        }
                    },
                            throwable -> {
                                Logger.d("checkFuelingToken", throwable.toString());
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }));

        }
    }

    /**
     * Sends a profile request and, on a true result, listens for the order id and the profile
     * answer. A success answer copies the loyalty card status and monthly expenses into the data
     * manager. Nothing is pushed to the view on success.
     */
    @Override
    public void getUserProfile(String email) {


        GetUserProfileBody body = new GetUserProfileBody();


        boolean isEmailSent = getDataManager().getUserProfile(body);
        com.orhanobut.logger.Logger.d("getUserProfile isSuccessful: "+isEmailSent);

        if(isEmailSent) {



            Logger.d("getUserProfile", "usao");
            mCompositeDisposable.add(getDataManager()
                    .observeGetUserProfileOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event ->
                    {

                        Logger.d("getUserProfile", "uspesno");
                        Logger.d("getUserProfile", "eventOrderId: " + event.toString());
                        Logger.d("getUserProfile", "observeOrderId: " + event.getOrderId());
                        getDataManager().setOrderId(event.getOrderId());
                        Logger.d("getUserProfile", "observeOrderId: " + getDataManager().getOrderId().getOrderId());


                    },
                            throwable ->{

                                getMvpView().onError(CommonUtils.getString(R.string.default_error));

                            }));



            mCompositeDisposable.add(getDataManager()
                    .observeGetUserProfileResponse()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event ->
                            {
                                Logger.d("getUserProfile", "event: " + event.toString());
                                if (event.getType().equals("Success")) {
                                    Logger.d("getUserProfile", "type: " + event.getType());
                                    Logger.d("getUserProfile", "documentId: " + event.getDocumentId());
                                    Logger.d("getUserProfile", "socketId: " + event.getSocketId());
                                    Logger.d("getUserProfile", "status: " + event.getResults().getSnnpLoyaltyCardStatus());
                                    Logger.d("getUserProfile", "expenses: " + event.getResults().getMonthlyExpenses());


                                    // Both values are read from getResults(), so a success answer
                                    // must carry a results object or this handler throws.
                                    getDataManager().setSNNPLoyaltyCardStatus(event.getResults().getSnnpLoyaltyCardStatus());
                                    getDataManager().setMonthlyExpenses(event.getResults().getMonthlyExpenses());


                                } else {
                                    Logger.d("getUserProfile", "error: " + event.getError().toString());

                                    int errorCode = event.getError().getErrorCode();
                                    // Code 4 clears subscriptions here, and every error answer is
                                    // cleared again just below. The outcome is therefore the same
                                    // for code 4 and for any other code.
                                    switch (errorCode) {
                                        case 4: {

                                            clearDisposable();
                                            break;
                                        }
                                    }

                                    clearDisposable();

                                }
                            },
                            throwable -> {

                                Logger.d("checkFuelingToken", throwable.toString());
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            })
            );
        }

    }

    /**
     * Sends the entered PIN, and on a true result listens for the order id and the PIN answer.
     * Success stores the returned fueling token. Error codes 1 and 18 wipe stored data and call
     * the view's openActivityOnTokenExpire.
     */
    @Override
    public void checkPin( String pin) {



        EnterPinBody body = new EnterPinBody(pin);

        Logger.d("socketDebug", "modify pin body created");


        boolean isSuccessful = getDataManager().enterPin(body);

        Logger.d("socketDebug", "modify pin: "+isSuccessful );

        if(isSuccessful){

            mCompositeDisposable.add(getDataManager()
                    .observeEnterPinOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event ->
                    {

                        Logger.d("socketDebug", "eventOrderId: "+event.toString());
                        Logger.d("socketDebug", "observeOrderId: "+event.getOrderId());
                        getDataManager().setOrderId(event.getOrderId());
                        Logger.d("orderDebug", "observeOrderId: "+getDataManager().getOrderId().getOrderId());



                    },
                            throwable ->{

                                Logger.d("socketDebug", throwable.toString());
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }));


            mCompositeDisposable.add(getDataManager()
                    .observeEnterPinAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event ->
                            {

                                Logger.d("socketDebug", "event: "+event.toString());
                                if(event.getType().equals("Success")){


                                    Logger.d("socketDebug", "type: "+event.getType());
                                    Logger.d("socketDebug", "documentId: "+event.getDocumentId());
                                    Logger.d("socketDebug", "socketId: "+event.getSocketId());
                                    Logger.d("socketDebug", "fueling token received: "+(event.getFuelingToken() != null));
                                    Logger.d("homepresenter", "fueling token received: "+(event.getFuelingToken() != null));

                                    // Stored exactly as received. The null check above only
                                    // affects logging.
                                    getDataManager().setFuelingToken(event.getFuelingToken());

                                }else{

                                    Logger.d("socketDebug", "error: "+event.getError().toString());

                                    int errorCode = event.getError().getErrorCode();
                                    // Codes 1 and 18 delete all stored data, clear subscriptions
                                    // and hand control to the view. Code 8 only logs its status.
                                    // Every code then reaches the clear after the switch.
                                    switch (errorCode) {
                                        case 1: {


                                            // The wipe runs before the clear and before
                                            // navigation. The clear also disposes this very
                                            // subscription, but the rest of the handler still
                                            // finishes running.
                                            getDataManager().deleteAllData();

                                            clearDisposable();
                                            getMvpView().openActivityOnTokenExpire();
                                            break;
                                        }
                                        case 8: {
                                            Logger.d("socketDebug", "error: "+event.getError().getStatus());

                                            break;
                                        }

                                        case 18: {

                                            getDataManager().deleteAllData();
                                            clearDisposable();
                                            getMvpView().openActivityOnTokenExpire();
                                            break;
                                        }
                                    }

                                    clearDisposable();

                                }

                            },
                            throwable -> {
                                Logger.d("socketDebug", throwable.toString());
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));

                            }));

        }


    }


    /**
     * Drops every subscription in this presenter's own container and keeps the container reusable.
     * The base presenter's container is not touched.
     */
    void clearDisposable(){

            if (mCompositeDisposable != null)
                mCompositeDisposable.clear();


        }

    /**
     * Unlike clear(), dispose() leaves the container permanently disposed. After this, any
     * subscription added by the request methods would be disposed as soon as it is added.
     */
    void disposeDisposable(){

        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();


    }

}

/*
 * Drives the registration step that submits an e-mail address, either to create a new user or to
 * change the e-mail of a user being registered, and routes the server's asynchronous reply to the
 * view. Each action first sends its request through the data manager, which reports only whether
 * sending worked. When sending works, the presenter subscribes to two reply streams: one carries
 * an order id that is stored in the data manager, and the other carries the result. Results are
 * observed on the UI scheduler, so view calls run on the main thread. All subscriptions live in
 * the presenter's own container, which clearDisposable and onDetach empty.
 */
package eu.lorvetro.nisgodrive.ui.registration.createUser;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.changeEmailBody.ChangeEmailBody;
import eu.lorvetro.nisgodrive.data.dto.createUserRequest.CreateUserBody;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CreateUserPresenter<V extends CreateUserMvpView> extends BasePresenter<V>
        implements CreateUserMvpPresenter<V> {

    // rx
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();



    @Inject
    CreateUserPresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void createUser(final String email) {
        CreateUserBody createUserBody = new CreateUserBody(email);
        // A false result means the request could not be sent; nothing is subscribed, and the
        // loader is closed with a generic error.
        boolean success = getDataManager().createUser(createUserBody);
        Logger.d("socketDebug", "createUser: "+success);
        if(!success){
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        }
        else{
            // The order-id stream only records the id in the data manager. On a stream error it
            // shows a generic error but does not hide the loader.
            mCompositeDisposable.add(getDataManager()
                    .observeCreateUserOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(orderId -> {
                        Logger.d("socketDebug", "eventOrderId: "+orderId.toString());
                        Logger.d("socketDebug", "observeOrderId: "+orderId.getOrderId());
                        getDataManager().setOrderId(orderId.getOrderId());
                        Logger.d("orderDebug", "observeOrderId: "+getDataManager().getOrderId().getOrderId());
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));

            // On "Success" the e-mail is saved as the user's address before moving to activation,
            // and both subscriptions stay active. On any other type, status 406 maps to the
            // taken-email message and every other case to the generic one.
            mCompositeDisposable.add(getDataManager()
                    .observeCreateUserAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event -> {
                        Logger.d("socketDebug", "event: "+event.toString());
                        String type = event.getType();
                        if (type.equals("Success")){
                            Logger.d("socketDebug", "type: "+type);
                            Logger.d("socketDebug", "documentId: "+event.getDocumentId());
                            Logger.d("socketDebug", "socketId: "+event.getSocketId());

                            // Stored only after the server accepts, so a rejected address is not
                            // saved.
                            getDataManager().setUserEmail(email);


                            getMvpView().toActivationActivity();
                        }
                        else {
                            Logger.d("socketDebug", "error: "+event.getError().toString());
                            getMvpView().hideLoader();
                            Integer status = event.getError().getStatus();
                            if(status!=null && status==406){
                                // Clearing from inside this callback disposes both subscriptions,
                                // including the one running, so no further order id or answer is
                                // handled for this request.
                                clearDisposable();
                                getMvpView().onError(CommonUtils.getString(R.string.taken_email_error));
                            }
                            else{
                                clearDisposable();
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }
                        }
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));

                    }));
        }
    }

    @Override
    public void editEmail(String email) {

        ChangeEmailBody changeEmailBody = new ChangeEmailBody(email);
        boolean success = getDataManager().changeEmail(changeEmailBody);
        Logger.d("socketDebug", "changeEmail: "+success);
        if(!success){
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        }
        else {
            // Same order-id handling as in createUser, fed from the change-email stream.
            mCompositeDisposable.add(getDataManager()
                    .observeChangeEmailOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(orderId -> {
                        Logger.d("socketDebug", "eventOrderId: "+orderId.toString());
                        Logger.d("socketDebug", "observeOrderId: "+orderId.getOrderId());
                        getDataManager().setOrderId(orderId.getOrderId());
                        Logger.d("orderDebug", "observeOrderId: "+getDataManager().getOrderId().getOrderId());
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));

            mCompositeDisposable.add(getDataManager()
                    .observeChangeEmailResponse()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event -> {
                        Logger.d("socketDebug", "event: "+event.toString());
                        String type = event.getType();
                        if (type.equals("Success")){
                            Logger.d("socketDebug", "type: "+type);
                            Logger.d("socketDebug", "documentId: "+event.getDocumentId());
                            Logger.d("socketDebug", "socketId: "+event.getSocketId());

                            // The loader is not hidden on this path; a fixed confirmation message
                            // is shown and the view moves on to activation.
                            getMvpView().showMessage("E-mail adresa je uspešno promenjena.");
                            getMvpView().toActivationActivity();
                        }
                        else{
                            Logger.d("socketDebug", "error: "+event.getError().toString());
                            getMvpView().hideLoader();
                            Integer status = event.getError().getStatus();
                            Integer erroCode= event.getError().getErrorCode();
                            // Error codes 1 and 18 are checked before the status and take
                            // precedence: local data is wiped and the view goes to the
                            // token-expiry screen. For example, errorCode 18 with status 406 still
                            // leads there rather than to the taken-email message.
                            if(erroCode!=null && (erroCode==1|| erroCode==18)){
                                getDataManager().deleteAllData();
                                clearDisposable();

                                getMvpView().openActivityOnTokenExpire();
                            }
                            else if(status!=null && status==406){
                                getMvpView().onError(CommonUtils.getString(R.string.taken_email_error));
                            }
                            else{
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }
                            // Runs on every non-success path. In the error-code branch it repeats
                            // the earlier clear, which has no further effect on an empty
                            // container.
                            clearDisposable();
                        }
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));

                    }));
        }
    }




    /**
     * clear disposes the current subscriptions but keeps the container usable, so a later
     * createUser or editEmail can add new ones.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Unlike clear, dispose leaves the container permanently disposed, and any subscription added
     * afterwards is disposed at once.
     */
    void disposeDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }



    /**
     * Clears rather than disposes, so the presenter can be attached again and issue new requests.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

}

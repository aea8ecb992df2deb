/*
 * Presenter for the user profile screen that carries out account deletion. deleteUser asks the
 * data manager to send a delete request. If that call returns true, it subscribes to two streams:
 * one stores an order id and the other carries the server's answer. Both subscriptions work on the
 * io scheduler, deliver on the ui scheduler, and live in this class's own container, which
 * onDetach clears.
 */
package eu.lorvetro.nisgodrive.ui.profile.userProfile;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.deleteUserRequest.DeleteUserBody;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class UserProfilePresenter<V extends UserProfileMvpView> extends BasePresenter<V>
        implements UserProfileMvpPresenter<V> {

    /**
     * Separate from the container passed to the base class. Only this one is cleared by
     * clearDisposable and onDetach, and each deleteUser call adds two more subscriptions to it.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    UserProfilePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void deleteUser() {
        DeleteUserBody body = new DeleteUserBody();
        Logger.d("socketDebug", "delete user body: " + body.toString());
        // False ends the attempt at once with the default error. True means the answer is awaited
        // on the streams below.
        boolean deleteUser = getDataManager().deleteUser(body);

        Logger.d("socketDebug", "delete user: " + deleteUser);

        if (!deleteUser) {
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        } else {
            // Each order id that arrives is saved in the data manager. An error on this stream
            // hides the loader and shows the default error but leaves the answer subscription
            // running.
            mCompositeDisposable.add(getDataManager()
                    .observeDeleteUserOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(eventOrderId -> {

                        Logger.d("socketDebug", "eventOrderId: " + eventOrderId.toString());
                        Logger.d("socketDebug", "observeOrderId: " + eventOrderId.getOrderId());

                        getDataManager().setOrderId(eventOrderId.getOrderId());
                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                    }, throwable -> {

                        Logger.d("socketDebug", throwable.toString());

                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));

            mCompositeDisposable.add(getDataManager()
                    .observeDeleteUserAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(event -> {

                        Logger.d("socketDebug", "event: " + event.toString());

                        // Only the exact string Success counts. Any other type, including another
                        // casing, is treated as a failure and its error object is read.
                        if (event.getType().equals("Success")) {

                            Logger.d("socketDebug", "type: " + event.getType());
                            Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                            Logger.d("socketDebug", "socketId: " + event.getSocketId());

                            // Local data is wiped before the view is told. The loader is not
                            // hidden on this path, and showSuccessAndGoToLogOut receives the tag
                            // delete.
                            getDataManager().deleteAllData();
                            getMvpView().showSuccessAndGoToLogOut("delete");
                        } else {
                            Logger.d("socketDebug", "error: " + event.getError().toString());

                            getMvpView().hideLoader();

                            Integer errorCode = event.getError().getErrorCode();

                            // Codes 1 and 18 wipe local data, drop both subscriptions and send the
                            // view to its token-expire screen. Any other code shows the default
                            // error.
                            if (errorCode == 1 || errorCode == 18) {

                                getDataManager().deleteAllData();
                                // This also stops the order id stream, so nothing more reaches the
                                // presenter from either subscription.
                                clearDisposable();
                                getMvpView().openActivityOnTokenExpire();
                            } else {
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

    /**
     * Uses clear rather than dispose, so the container stays usable and a later deleteUser can add
     * to it.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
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

/*
 * Deletes the user's stored loyalty card on the server and reports the outcome to the attached
 * view. deleteLoyalty reads the saved card, sends its id through the DataManager, and only if that
 * send returns true subscribes to two result streams: order-id updates, which are written back
 * into the DataManager, and the delete outcome. Both streams are read on the io scheduler and
 * delivered on the ui scheduler because their callbacks touch the view. The presenter's own
 * CompositeDisposable holds these subscriptions and is cleared on detach or after a non-success
 * result.
 */
package eu.lorvetro.nisgodrive.ui.registration.loyaltyCard;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.deleteLoyaltyCardBody.DeleteLoyaltyCardBody;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LoyaltyCardPresenter<V extends LoyaltyCardMvpView> extends BasePresenter<V>
        implements LoyaltyCardMvpPresenter<V> {

    /**
     * Separate from the CompositeDisposable passed to the base class: only this set is filled by
     * deleteLoyalty and emptied by clearDisposable and onDetach. clear() disposes the current
     * subscriptions but leaves the container usable for later adds.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    LoyaltyCardPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * Disposes both delete-result subscriptions if any are active; clearing an already empty set
     * does nothing.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Stops any pending delete-result callbacks so they cannot reach a view that is no longer
        // attached.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void deleteLoyalty() {

        // The request carries only the id of the locally stored card, so a card must have been
        // saved before this is called.
        LoyaltyCardData loyaltyCardData = getDataManager().getLoyaltyCardData();
        DeleteLoyaltyCardBody body = new DeleteLoyaltyCardBody(
                loyaltyCardData.getId()
        );

        Logger.d("socketDebug", "delete loyalty body: " + body.toString());

        // A false result shows the delete error straight away and registers no listeners, so no
        // server result is awaited.
        boolean deleteLoyalty = getDataManager().deleteLoyalty(body);
        Logger.d("socketDebug", "delete loyalty card: " + deleteLoyalty);

        if (!deleteLoyalty){
            getMvpView().onError(CommonUtils.getString(R.string.loyalty_card_delete_error));
        } else {

            // Each call that gets this far adds two more subscriptions to the set; they stay
            // active until cleared.
            mCompositeDisposable.add(getDataManager().observeDeleteLoyaltyOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(eventOrderId -> {
                        Logger.d("socketDebug", "eventOrderId: " + eventOrderId.toString());
                        Logger.d("socketDebug", "observeOrderId: " + eventOrderId.getOrderId());
                        // The order id from each event replaces the one stored in the DataManager;
                        // the follow-up log reads it back to show the stored value.
                        getDataManager().setOrderId(eventOrderId.getOrderId());
                        Logger.d("orderDebug", "observeOrderId: " +
                                getDataManager().getOrderId().getOrderId());

                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().onError(CommonUtils.getString(R.string.loyalty_card_delete_error));
                    }));


            mCompositeDisposable.add(getDataManager().observeDeleteLoyalty()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(deleteLoyaltyCardResponse -> {
                        Logger.d("socketDebug","event: " + deleteLoyaltyCardResponse.toString());

                        // Only the exact type string "Success" counts as a successful delete; any
                        // other type takes the error branch.
                        if (deleteLoyaltyCardResponse.getType().equals("Success")){
                            Logger.d("socketDebug","type: " + deleteLoyaltyCardResponse.getType());
                            Logger.d("socketDebug","documentId: " + deleteLoyaltyCardResponse.getDocumentId());
                            Logger.d("socketDebug","socketId: " + deleteLoyaltyCardResponse.getSocketId());
                            getMvpView().showMessage("Kartica lojalnosti je uspešno obrisana.");
                            // On success the subscriptions are left open, so later events on
                            // either stream are still handled.
                            getMvpView().deleteCardLocaly();

                        } else {

                            Logger.d("socketDebug", "error: " + deleteLoyaltyCardResponse
                                                    .getError().toString());

                            Integer errorCode = deleteLoyaltyCardResponse.getError().getErrorCode();
                            // error codes 1 and 18 mean the session token is no longer valid
                            if (errorCode.intValue() == 1 ||
                                    errorCode.intValue() == 18){
                                // Stored data is wiped and the subscriptions disposed before the
                                // view opens the expired-session screen.
                                getDataManager().deleteAllData();
                                clearDisposable();
                                getMvpView().openActivityOnTokenExpire();
                            } else {
                                getMvpView().onError(CommonUtils.getString(R.string.loyalty_card_delete_error));
                            }
                            // After any non-success result both streams are disposed, so another
                            // deleteLoyalty call is needed to listen again; in the expired-token
                            // branch this is a second, harmless clear.
                            clearDisposable();

                        }
                    }, throwable -> {
                        Logger.d("socketDebug", throwable.toString());
                        getMvpView().onError(CommonUtils.getString(R.string.loyalty_card_delete_error));
                    }));
        }
    }
}

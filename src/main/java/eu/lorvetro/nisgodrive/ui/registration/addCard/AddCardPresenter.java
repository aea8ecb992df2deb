/*
 * Presenter that listens to DataManager's socket streams while a view is attached. When a
 * connection opens, it reads the stored order id and runs checkOrder with it. When an add-card
 * answer arrives, it validates and formats the card the same way AddCardActivity does, then stores
 * it or reports a duplicate. A non-success answer sets DataManager's errorFromWebView flag before
 * calling unsuccessfullyAdded, and AddCardActivity reads and resets that flag. The subscriptions
 * live in the presenter's own CompositeDisposable and are cleared in onDetach.
 */
package eu.lorvetro.nisgodrive.ui.registration.addCard;

import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.checkOrderRequest.CheckOrderBody;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddCardPresenter<V extends AddCardMvpView> extends BasePresenter<V>
        implements AddCardMvpPresenter<V> {

    /**
     * Holds the two subscriptions made in onAttach.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    AddCardPresenter(DataManager dataManager,
                     SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        // Creates the container that onAttach adds to and onDetach clears.
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Subscribes to two streams on each attach. Only onDetach or clearDisposable removes them, so
     * attaching twice without a detach would stack duplicate subscriptions.
     */
    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        mCompositeDisposable.add(getDataManager()
                .observeSocketIoEvent()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .subscribe(event -> {
                    Logger.d("socketDebug", "socket io event: " + event.toString());

                    // getOrderId() must return a non-null value here, otherwise this line throws.
                    String orderId = getDataManager().getOrderId().getOrderId();
                    CheckOrderBody body = new CheckOrderBody(orderId);

                    Logger.d("socketDebug", "observeOrderId: " + getDataManager().getOrderId());
                    // checkOrder runs while this log message is being built, so removing this line
                    // also removes the call.
                    Logger.d("socketDebug", "check order: " + getDataManager().checkOrder(body));

                }, err -> {
                    Logger.d("socketDebug", "socket io error: " + err.toString());
                }));

        mCompositeDisposable.add(getDataManager().observeAddCardAnswer()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(event -> {
                    Logger.d("socketDebug", "event: " + event.toString());

                    // Only the exact type "Success" leads to storing a card; every other type is
                    // handled as a failure below.
                    if (event.getType().equals("Success")) {
                        Logger.d("full data", "res: " + event.getResults());
                        Logger.d("socketDebug", "type: " + event.getType());
                        Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                        Logger.d("socketDebug", "socketId: " + event.getSocketId());
                        Logger.d("socketDebug", "result: " + event.getResults());

                        String type = event.getResults().getPaymentType();
                        String iin = event.getResults().getCreditCardNumber();
                        String maskedPan = event.getResults().getCreditCardNumber();
                        String expDate = event.getResults().getTokenExp();
                        String token = event.getResults().getToken();
                        String tokenNumber = event.getResults().getTokenNumber();

                        // Rejects the answer if any field is null or blank, or if the masked
                        // number or expiry is too short for the substrings that follow.
                        if (type == null || type.trim().isEmpty() ||
                                maskedPan == null || maskedPan.trim().isEmpty() ||
                                expDate == null || expDate.trim().isEmpty() ||
                                token == null || token.trim().isEmpty() ||
                                tokenNumber == null || tokenNumber.trim().isEmpty() ||
                                maskedPan.length() < 8 || expDate.length() < 4) {
                            getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            getMvpView().unsuccessfullyAdded();
                        } else {
                            // Uses the same formatting as AddCardActivity: the last 8 characters,
                            // dashes changed to asterisks, and a space after the last asterisk;
                            // then the two expiry pairs are swapped.
                            String cropedPan = maskedPan.substring(maskedPan.length() - 8, maskedPan.length());
                            String withoutDashPan = cropedPan.replaceAll("-", "*");
                            int index = withoutDashPan.lastIndexOf("*");
                            String finalNumber = withoutDashPan.substring(0, index + 1) + " " + withoutDashPan.substring(index + 1);

                            String cropedExp = expDate.substring(2, 4) + "/" + expDate.substring(0, 2);

                            CardData cardData = new CardData(type, iin, finalNumber, cropedExp, token, tokenNumber, false);

                            // A duplicate card is reported and not stored; a new card is saved
                            // before the view is told.
                            if (getDataManager().checkIfCardExists(cardData)) {
                                getMvpView().cardExists();
                            } else {
                                getDataManager().setCardData(cardData);
                                getMvpView().successfullyAdded(cardData);
                            }
                        }
                    } else {
                        Logger.d("socketDebug", "error: " + event.getType());
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                        // The flag is set before unsuccessfullyAdded so that the activity's
                        // version shows the failure message and closes the screen; that method
                        // then resets the flag.
                        getDataManager().setErrorFromWebView(true);
                        getMvpView().unsuccessfullyAdded();
                    }
                }, err -> {
                    Logger.d("socketDebug", err.toString());
                    // Stream errors do not set the flag, so AddCardActivity's unsuccessfullyAdded
                    // adds nothing for them.
                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    getMvpView().unsuccessfullyAdded();
                }));

    }

    @Override
    public void saveCard() {

    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so a later
     * onAttach can add new ones.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops both socket subscriptions when the view detaches.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

}

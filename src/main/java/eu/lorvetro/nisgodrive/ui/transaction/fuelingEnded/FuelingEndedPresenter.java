/*
 * Presenter for the screen shown after fueling ends. It cancels the current order through the
 * DataManager and sends the view home, and it flags the stored default card in the card list. It
 * keeps its own CompositeDisposable, created in the constructor as an object apart from the one
 * passed to BasePresenter. onDetach, clearDisposable and disposeDisposable act only on that own
 * container.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.cancelTransactionBody.CancelTransactionBody;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class FuelingEndedPresenter<V extends FuelingEndedMvpView> extends BasePresenter<V> implements FuelingEndedMvpPresenter<V> {

    private CompositeDisposable mCompositeDisposable;

    @Inject
    FuelingEndedPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void getFuelingInfo(){

    }

    @Override
    public void cancelTransaction(){
        // Reads the stored order id and wraps it in a CancelTransactionBody. The result of
        // cancelTransaction is only logged, and the view is told to go home as soon as that call
        // returns.
        String orderId = getDataManager().getOrderId().getOrderId();
        CancelTransactionBody body = new CancelTransactionBody(orderId);
        Logger.d("socketDebug", "cancel transaction: " + getDataManager().cancelTransaction(body));
        getMvpView().cancelAndGoHome();
    }

    @Override
    public void initPayment(CardData cardData, LoyaltyCardData loyaltyCardData){

    }


    /**
     * Takes the card list from the DataManager and sets the default flag on one element. The
     * stored default card number is 1-based, so a stored 2 marks index 1. An empty list is
     * returned unchanged. A stored 0, or a number above the list size, makes get throw
     * IndexOutOfBoundsException.
     */
    List<CardData> getAllCards() {
        List<CardData> availableCards = getDataManager().getAllCardsData();
        if(!availableCards.isEmpty()){
            availableCards.get(getDataManager().getDefaultCardNumber()-1).setDefaultCard(true);
        }
        return availableCards;
    }

    /**
     * clear() disposes the held subscriptions and leaves the container usable for later adds.
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    /**
     * dispose() also makes any later add dispose its argument at once.
     */
    public void disposeDisposable() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();
    }

    /**
     * Detaching clears rather than disposes, so the presenter can be attached again and add new
     * subscriptions.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }
}

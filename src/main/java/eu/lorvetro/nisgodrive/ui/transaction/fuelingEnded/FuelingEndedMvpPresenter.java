/*
 * Actions the fueling-ended screen asks of its presenter: load the fueling info, start a payment
 * with a card and a loyalty card, or cancel the transaction.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

public interface FuelingEndedMvpPresenter<V extends FuelingEndedMvpView> extends MvpPresenter<V> {
    void getFuelingInfo();

    void initPayment(CardData cardData, LoyaltyCardData loyaltyCardData);

    void cancelTransaction();
}

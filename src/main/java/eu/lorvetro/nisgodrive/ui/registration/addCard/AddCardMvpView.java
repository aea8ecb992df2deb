/*
 * Callbacks telling the view how adding a card ended: stored, failed, or rejected as already
 * saved.
 */
package eu.lorvetro.nisgodrive.ui.registration.addCard;

import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface AddCardMvpView extends MvpView {

    void successfullyAdded(CardData cardData);

    void unsuccessfullyAdded();

    void cardExists();

}

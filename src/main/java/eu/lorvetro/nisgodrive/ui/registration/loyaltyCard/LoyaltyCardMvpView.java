package eu.lorvetro.nisgodrive.ui.registration.loyaltyCard;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

/**
 * Callbacks the presenter uses to drive the loyalty card screen.
 */
public interface LoyaltyCardMvpView extends MvpView {

    /**
     * The server confirmed the deletion: the stored card is dropped and the screen shows that no
     * card is linked.
     */
    void deleteCardLocaly();
}

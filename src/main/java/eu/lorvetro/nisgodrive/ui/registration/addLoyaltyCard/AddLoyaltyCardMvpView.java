/*
 * Callbacks the add-loyalty-card screen offers for navigation, hiding its loader, the success
 * dialog and re-enabling buttons.
 */
package eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface AddLoyaltyCardMvpView extends MvpView {

    void addLater();

    void goToActivation();

    void hideLoader();

    void showSuccessDialog();

    void enableButtons();
}

/*
 * Callbacks that PIN-checking code uses to drive the screen: navigation, loader and Next-button
 * state, and the persisted wrong-PIN count.
 */
package eu.lorvetro.nisgodrive.ui.transaction.enterPin;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface EnterPinMvpView extends MvpView {

    void startBuying();

    void forgottenPin();

    void hideLoader();

    void enableEnterPin();

    void openProfile();

    void increasePinAttempts();

    int getPinAttempts();

}

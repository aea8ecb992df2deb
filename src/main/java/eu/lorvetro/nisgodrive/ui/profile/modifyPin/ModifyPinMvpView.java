/*
 * Callbacks the PIN check uses to navigate, stop the loader, count wrong attempts and re-enable
 * entry.
 */
package eu.lorvetro.nisgodrive.ui.profile.modifyPin;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface ModifyPinMvpView extends MvpView {

    void goToModifyPin();

    void geToResetPin();

    void hideLoader();

    void increasePinAttempts();

    int getPinAttempts();

    void enableEnterPin();
}

/*
 * Screen actions the PIN presenter may call: submit, hide the spinner, and finish with success or
 * failure.
 */
package eu.lorvetro.nisgodrive.ui.profile.changePin;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface ChangePinMvpView extends MvpView {
    void sendNewPin();
    void hideLoader();
    void showSuccessAndFinish();
    void showFailAndFinish();
}

/*
 * Lists the callbacks the presenter calls on the screen: navigation, resend, hiding the loader and
 * counting retries.
 */
package eu.lorvetro.nisgodrive.ui.common.activationSent;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface ActivationSentMvpView extends MvpView {


    void goNext();

    void enableOrDisableResend();

    void resendCode();

    void hideLoader();
}

/*
 * Declares the resend requests the screen can ask for: one for the register flow and one for a new
 * email address. The presenter is scoped to one activity.
 */
package eu.lorvetro.nisgodrive.ui.common.activationSent;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface ActivationSentMvpPresenter<V extends ActivationSentMvpView> extends MvpPresenter<V> {
    void sendActivationCodeEmail(String email);

    void sendNewActivationCodeEmail(String email);
}

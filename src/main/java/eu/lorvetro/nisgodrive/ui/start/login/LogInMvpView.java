/*
 * Lists the callbacks a login presenter uses to drive the login screen, such as re-enabling login
 * or moving to activation.
 */
package eu.lorvetro.nisgodrive.ui.start.login;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface LogInMvpView extends MvpView {

    void wihoutLogin();

    void toActivationActivity();

    void enableLogin();

    void register();

    void hideLoader();

}

/*
 * Callbacks the screen offers: open the activation screen and hide the spinner.
 */
package eu.lorvetro.nisgodrive.ui.registration.createUser;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface CreateUserMvpView extends MvpView {

    void toActivationActivity();

    void hideLoader();
}

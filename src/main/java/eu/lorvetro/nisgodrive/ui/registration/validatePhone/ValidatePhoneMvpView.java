/*
 * Screen actions beyond the base view: navigate on, hide the spinner, re-enable next.
 */
package eu.lorvetro.nisgodrive.ui.registration.validatePhone;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface ValidatePhoneMvpView extends MvpView {

    void toActivationActivity();

    void hideLoader();

    void enableNext();
}

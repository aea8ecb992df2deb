package eu.lorvetro.nisgodrive.ui.common.activation;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

/**
 * Callbacks of the activation screen: where to go once a code is accepted, and the loader and
 * button states while a request runs.
 */
public interface ActivationMvpView extends MvpView {

    void toAgreementActivity();

    void toValidatePhoneActivity();

    void showSuccessDialog();

    void toHomeActivity();

    void hideLoader();

    void enableOrDisableResend();

    void enableLogin();

    void enableNext();

    void editSuccesfull();

    void toProfile();
}

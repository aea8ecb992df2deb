package eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

/**
 * Callbacks of the declined payment screen: pay again or leave for home.
 */
public interface UnsuccessfulPaymentMvpView extends MvpView {

    void tryAgain();

    void toHomeActivity();
}

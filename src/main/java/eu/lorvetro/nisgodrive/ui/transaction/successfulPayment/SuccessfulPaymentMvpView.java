/*
 * Actions the presenter can ask of the screen: go home, hide the loader, finish the transaction or
 * expand details.
 */
package eu.lorvetro.nisgodrive.ui.transaction.successfulPayment;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface SuccessfulPaymentMvpView extends MvpView {

    void expandDetails();

    void finishTransaction();

    void toHomeActivity();

    void hideLoader();

}

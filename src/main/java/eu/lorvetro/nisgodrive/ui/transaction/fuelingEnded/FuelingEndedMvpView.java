/*
 * Callbacks the presenter uses to update the fueling-ended screen with info, payment results,
 * cancellation and loader state.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface FuelingEndedMvpView extends MvpView {
    void showInfo();

    void pay();

    void cancelAndGoHome();

    void showDefaultCards();

    void paymentSuccessful();

    void paymentUnsuccessful(String msg);

    void hideLoader();
}

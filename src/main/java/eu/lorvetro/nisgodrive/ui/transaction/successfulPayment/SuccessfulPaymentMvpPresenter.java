/*
 * Presenter contract for this screen: it submits a survey made of the transaction id, the smiley
 * score and the comment.
 */
package eu.lorvetro.nisgodrive.ui.transaction.successfulPayment;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface SuccessfulPaymentMvpPresenter<V extends SuccessfulPaymentMvpView> extends MvpPresenter<V> {
    void evaluateExperience(String transactionId, Integer score, String comment);
}

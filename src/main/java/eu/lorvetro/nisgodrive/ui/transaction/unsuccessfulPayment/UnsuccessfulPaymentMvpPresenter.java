package eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

/**
 * Presenter contract for the declined payment screen, one instance per activity.
 */
@PerActivity
public interface UnsuccessfulPaymentMvpPresenter<V extends UnsuccessfulPaymentMvpView> extends MvpPresenter<V> {
}

/*
 * Presenter contract for the agreement screen, adding getAgreement to the MvpPresenter attach and
 * detach cycle.
 */
package eu.lorvetro.nisgodrive.ui.registration.agreement;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface AgreementMvpPresenter<V extends AgreementMvpView> extends MvpPresenter<V> {

  void getAgreement();
}

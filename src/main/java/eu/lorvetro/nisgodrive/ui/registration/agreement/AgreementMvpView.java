/*
 * Callbacks that the agreement presenter can invoke on its view: nextStep and setAgreement.
 */
package eu.lorvetro.nisgodrive.ui.registration.agreement;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface AgreementMvpView extends MvpView {

  void nextStep();

  void setAgreement();

}

/*
 * Navigation and loader callbacks the presenter invokes when PIN submission succeeds or fails.
 */
package eu.lorvetro.nisgodrive.ui.registration.createPin;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface CreatePinMvpView extends MvpView {
  void goToLoyaltyCard();
  void goToProfile();
  void hideLoader();
}

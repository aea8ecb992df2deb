/*
 * Declares the activity-scoped presenter contract for PIN creation, whose sendPin submits a PIN
 * with an update flag.
 */
package eu.lorvetro.nisgodrive.ui.registration.createPin;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface CreatePinMvpPresenter<V extends CreatePinMvpView> extends MvpPresenter<V> {
  void sendPin(String userPass, boolean update);
}

/*
 * Presenter contract for PIN work, scoped per activity: a reset takes one PIN, and a change takes
 * the old PIN and then the new one.
 */
package eu.lorvetro.nisgodrive.ui.profile.changePin;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface ChangePinMvpPresenter<V extends ChangePinMvpView> extends MvpPresenter<V> {
    void resetPin(String pin);
    void changePin(String oldPin, String newPin);
}

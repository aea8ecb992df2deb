/*
 * Presenter contract for the PIN screen. sendPin submits a PIN for checking, and attaching the
 * view comes from MvpPresenter.
 */
package eu.lorvetro.nisgodrive.ui.transaction.enterPin;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface EnterPinMvpPresenter<V extends EnterPinMvpView> extends MvpPresenter<V> {
    void sendPin(String pin);
}

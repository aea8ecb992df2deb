/*
 * Presenter contract for the modify-PIN screen that adds a PIN check to the base presenter.
 */
package eu.lorvetro.nisgodrive.ui.profile.modifyPin;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface ModifyPinMvpPresenter<V extends ModifyPinMvpView> extends MvpPresenter<V> {

    void checkPin(String pin);
}

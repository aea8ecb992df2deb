/*
 * Presenter contract for the phone screen: it adds sendPhone and editPhone, each taking the phone
 * text, to the base presenter.
 */
package eu.lorvetro.nisgodrive.ui.registration.validatePhone;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface ValidatePhoneMvpPresenter<V extends ValidatePhoneMvpView> extends MvpPresenter<V> {

    void sendPhone(String phone);

    void editPhone(String phone);
}

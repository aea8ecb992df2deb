/*
 * Presenter contract for this screen: a sign-up call and an email-change call, each taking the
 * address.
 */
package eu.lorvetro.nisgodrive.ui.registration.createUser;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface CreateUserMvpPresenter<V extends CreateUserMvpView> extends MvpPresenter<V> {

    void createUser(String email);

    void editEmail(String email);
}

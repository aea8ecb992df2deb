/*
 * Declares the login screen's presenter contract: sign-in by email plus three token-based sign-in
 * entry points, for a view of type LogInMvpView.
 */
package eu.lorvetro.nisgodrive.ui.start.login;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface LogInMvpPresenter<V extends LogInMvpView> extends MvpPresenter<V> {

    void logIn(String email);

    void logInFacebook(String token);

    void logInGoogle(String token);

    void logInTwitter(String token);
}

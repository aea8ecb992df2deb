/*
 * Declares the two screens a splash view must be able to open: login and home.
 */
package eu.lorvetro.nisgodrive.ui.start.splash;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface SplashMvpView extends MvpView {

    void openLoginActivity();

    void openHomeActivity();

}

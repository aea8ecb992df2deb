/*
 * Declares the home presenter actions: loading the profile, checking a fueling token, loading all
 * stations and checking a PIN, with an @PerActivity scope.
 */
package eu.lorvetro.nisgodrive.ui.start.home;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface HomeMvpPresenter<V extends HomeMvpView> extends MvpPresenter<V> {

    void getUserProfile(String id);

    void checkFuelingToken(String token);

    void getAllStations();

    void checkPin(String pin);
}

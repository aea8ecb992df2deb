/*
 * Presenter contract for the profile home screen, adding one user-info call to MvpPresenter.
 */
package eu.lorvetro.nisgodrive.ui.profile.profileHome;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface ProfileHomeMvpPresenter<V extends ProfileHomeMvpView> extends MvpPresenter<V> {

    void getUserInfo();

}

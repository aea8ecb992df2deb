/*
 * Presenter contract for the user profile screen, adding only a request to delete the user.
 */
package eu.lorvetro.nisgodrive.ui.profile.userProfile;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface UserProfileMvpPresenter<V extends UserProfileMvpView> extends MvpPresenter<V> {
    void deleteUser();
}

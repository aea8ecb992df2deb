package eu.lorvetro.nisgodrive.ui.registration.userData;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

/**
 * Presenter contract for the user data screen, one instance per activity.
 */
@PerActivity
public interface UserDataMvpPresenter<V extends UserDataMvpView> extends MvpPresenter<V> {
}

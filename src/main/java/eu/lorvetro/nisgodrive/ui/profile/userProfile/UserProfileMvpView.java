/*
 * Callbacks the user profile presenter drives: loader visibility, success before logging out, and
 * the delete and log-out dialogs.
 */
package eu.lorvetro.nisgodrive.ui.profile.userProfile;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface UserProfileMvpView extends MvpView {

    void showSuccessAndGoToLogOut(String info);

    void showLoader();

    void hideLoader();

    void deleteUser();

    void deleteUserDialog();

    void logOutDialog();
}

package eu.lorvetro.nisgodrive.ui.registration.userData;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

/**
 * Callbacks of the user data screen: send the data, then go on to the card list (registration) or
 * back to the profile.
 */
public interface UserDataMvpView extends MvpView {

    void sendData();

    void goToListCards();

    void backToProfile();

    void hideLoader();
}

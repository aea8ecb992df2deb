/*
 * Actions the profile home view exposes: going back, plus one method per destination screen.
 */
package eu.lorvetro.nisgodrive.ui.profile.profileHome;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface ProfileHomeMvpView extends MvpView {

    void goToChangePin();

    void back();

    void goToCards();

    void goToLoyaltyCards();

    void goToMyCars();

    void goToUserInfo();

}

/*
 * View operations for the card list screen: hiding the loader, setting and reading the default
 * card number, and opening the add-card web view with a token.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface ListCardsMvpView extends MvpView {

    void hideLoader();

    void setDefaultCard(int position);

    void toAddCardWebView(String token);

    int getDefaultCardPosition();
}

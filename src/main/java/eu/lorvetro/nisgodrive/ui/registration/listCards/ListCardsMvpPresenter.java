/*
 * Presenter contract for the card list screen, adding an addCard action to the base presenter
 * operations.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface ListCardsMvpPresenter<V extends ListCardsMvpView> extends MvpPresenter<V> {
    void addCard();
}

/*
 * Presenter contract for the add-card screen, bound to AddCardMvpView, with one extra saveCard
 * call.
 */
package eu.lorvetro.nisgodrive.ui.registration.addCard;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface AddCardMvpPresenter<V extends AddCardMvpView> extends MvpPresenter<V> {

    void saveCard();

}

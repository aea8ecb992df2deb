/*
 * Activity-scoped presenter contract for the add-loyalty-card screen, adding nothing to
 * MvpPresenter.
 */
package eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface AddLoyaltyCardMvpPresenter<V extends AddLoyaltyCardMvpView> extends MvpPresenter<V> {

}

package eu.lorvetro.nisgodrive.ui.registration.loyaltyCard;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

/**
 * Presenter contract for the loyalty card screen, one instance per activity.
 */
@PerActivity
public interface LoyaltyCardMvpPresenter<V extends LoyaltyCardMvpView> extends MvpPresenter<V> {
    void deleteLoyalty();
}

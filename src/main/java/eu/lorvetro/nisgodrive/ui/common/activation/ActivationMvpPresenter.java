package eu.lorvetro.nisgodrive.ui.common.activation;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

/**
 * Presenter contract for the activation screen, one instance per activity.
 */
@PerActivity
public interface ActivationMvpPresenter<V extends ActivationMvpView> extends MvpPresenter<V> {
}

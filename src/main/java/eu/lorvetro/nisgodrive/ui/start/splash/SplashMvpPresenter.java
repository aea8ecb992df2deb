/*
 * Declares the splash presenter contract, adding nothing to MvpPresenter beyond the view type
 * bound.
 */
package eu.lorvetro.nisgodrive.ui.start.splash;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {

}

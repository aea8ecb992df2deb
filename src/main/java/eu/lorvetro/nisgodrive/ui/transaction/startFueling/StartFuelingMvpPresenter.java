/*
 * Declares the presenter actions the start-fueling screen calls: starting a fueling from a scanned
 * code and cancelling it.
 */
package eu.lorvetro.nisgodrive.ui.transaction.startFueling;

import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface StartFuelingMvpPresenter<V extends StartFuelingMvpView> extends MvpPresenter<V> {

  void startFueling(QrCode qrCode);

  void cancelTransaction();
}

/*
 * Presenter contract for the scan screen: start fueling with a QrCode, send the code, or cancel
 * the transaction.
 */
package eu.lorvetro.nisgodrive.ui.transaction.scanCode;

import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface ScanCodeMvpPresenter<V extends ScanCodeMvpView> extends MvpPresenter<V> {

    void startFueling(QrCode qrCode);

    void sendQRCode();

    void cancelTransaction();

}

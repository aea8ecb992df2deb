/*
 * Presenter contract for the identification screen, adding startFueling with a QrCode to the base
 * MvpPresenter.
 */
package eu.lorvetro.nisgodrive.ui.transaction.identification;

import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface IdentificationMvpPresenter<V extends IdentificationMvpView> extends MvpPresenter<V> {

    void startFueling(QrCode qrCode);

}

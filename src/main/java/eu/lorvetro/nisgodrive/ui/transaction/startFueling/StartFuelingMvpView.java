/*
 * Declares the navigation callbacks the start-fueling presenter invokes on its screen.
 */
package eu.lorvetro.nisgodrive.ui.transaction.startFueling;

import android.os.Parcelable;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface StartFuelingMvpView extends MvpView {

	void goBackToQRCode();

	void cancelAndGoHome();

	void toFuelingEnded(Parcelable fuelingEndedData);
}

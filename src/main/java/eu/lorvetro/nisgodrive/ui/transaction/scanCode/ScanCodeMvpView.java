/*
 * View contract for the scan screen: show fueling-ended data, cancel and go home, or open help.
 */
package eu.lorvetro.nisgodrive.ui.transaction.scanCode;

import android.os.Parcelable;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface ScanCodeMvpView extends MvpView {

    void toFuelingEnded(Parcelable fuelingEndedData);
    void cancelAndGoHome();

    void seeHelp();

}

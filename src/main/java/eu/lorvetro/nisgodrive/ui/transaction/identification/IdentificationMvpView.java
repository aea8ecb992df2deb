/*
 * View contract for the identification screen, adding nothing to MvpView.
 */
package eu.lorvetro.nisgodrive.ui.transaction.identification;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

public interface IdentificationMvpView extends MvpView {
}

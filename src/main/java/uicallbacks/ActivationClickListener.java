/*
 * One listener class serves the screen's three buttons, and the id fixed at construction picks the
 * action. Resend reads the activity's viewModel, activationType and phoneNumber when the click
 * happens.
 */
package uicallbacks;

import android.view.View;

import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;

/** PhoneActivationActivity's buttons: 0 back, 1 resend asks for a new code, 2 submit sends the code. */
public final class ActivationClickListener implements View.OnClickListener {
    private final PhoneActivationActivity activity;
    private final int id;

    public ActivationClickListener(PhoneActivationActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // An id other than 0, 1 or 2 makes the click do nothing.
        switch (id) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.viewModel.resendCode(activity.activationType, activity.phoneNumber);
                break;
            case 2:
                activity.requestActivation();
                break;
        }
    }
}

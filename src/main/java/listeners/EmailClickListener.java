/*
 * Routes the activation screen's four buttons, with the id picking the action; clicks on instances
 * with other ids are ignored.
 */
package listeners;

import android.view.View;

import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;

/**
 * EmailActivationActivity's buttons: 0 back, 1 a new code, 2 the e-mail change's submit, 3 the
 * sign-in's action button.
 */
public final class EmailClickListener implements View.OnClickListener {
    private final EmailActivationActivity activity;
    private final int id;

    public EmailClickListener(EmailActivationActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Reads the screen's sourceActivity and email fields at click time, so they must
                // be set before this button can be pressed.
                activity.viewModel.resendCode(activity.sourceActivity, activity.email);
                break;
            case 2:
                activity.confirmActivation();
                break;
            case 3:
                activity.requestActivation();
                break;
        }
    }
}

/*
 * Routes CheckPinActivity's button taps by the id fixed at construction: submit hands off to the
 * activity's verifyPin, back finishes it, and the PIN-reset button opens another screen and
 * finishes this one.
 */
package activitylisteners;

import android.content.Intent;
import android.view.View;

import eu.lorvetro.nisgodrive.activities.CheckPinActivity;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinActivity;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity;

/**
 * CheckPinActivity's buttons: 0 submits the PIN, 1 goes back, 2 resets a forgotten PIN, or sets
 * one when none was created.
 */
public final class PinClickListener implements View.OnClickListener {
    private final CheckPinActivity activity;
    private final int id;

    public PinClickListener(CheckPinActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                activity.verifyPin();
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                Intent intent;
                // spPinCreated is read with FALSE as the fallback, so a user with no stored flag
                // is sent to create a PIN (type pin_profile) rather than change one (type
                // reset_pin).
                if ((Boolean) activity.prefs.get(Boolean.FALSE, "spPinCreated")) {
                    intent = ChangePinActivity.getStartIntent(activity).putExtra("type", "reset_pin");
                } else {
                    intent = CreatePinActivity.getStartIntent(activity).putExtra("type", "pin_profile");
                }
                activity.startActivity(intent);
                // Finishing after starting the next screen takes the PIN check off the back stack.
                activity.finish();
                break;
        }
    }
}

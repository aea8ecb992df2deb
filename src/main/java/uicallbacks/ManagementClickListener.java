/*
 * Each button gets its own instance, and the id fixed at construction decides whether a click
 * submits the number or finishes the activity.
 */
package uicallbacks;

import android.view.View;

import eu.lorvetro.nisgodrive.activities.PhoneManagementActivity;

/** PhoneManagementActivity's buttons: 0 submit sends the number, 1 back leaves the screen. */
public final class ManagementClickListener implements View.OnClickListener {
    private final PhoneManagementActivity activity;
    private final int id;

    public ManagementClickListener(PhoneManagementActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // Any other id makes the click a no-op.
        switch (id) {
            case 0:
                activity.submitNewPhone();
                break;
            case 1:
                activity.finish();
                break;
        }
    }
}

/*
 * Dispatches the two buttons of the e-mail management screen by the id given at construction; any
 * other id does nothing.
 */
package listeners;

import android.view.View;

import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;

/** EmailManagementActivity's buttons: 0 back, 1 submit the address. */
public final class EmailManagementClickListener implements View.OnClickListener {
    private final EmailManagementActivity activity;
    private final int id;

    public EmailManagementClickListener(EmailManagementActivity activity, int id) {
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
                // Validation and the request are left to the activity; this listener passes
                // nothing from the view.
                activity.submitEmail();
                break;
        }
    }
}

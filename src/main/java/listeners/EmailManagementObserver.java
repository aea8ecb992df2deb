package listeners;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;
import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;

import ui.MessageHelper;

/**
 * What EmailManagementActivity does with its view model's news; the id names the LiveData (see
 * EmailManagementViewModel). Every answer ends the wait: the progress goes and submit comes back.
 */
public final class EmailManagementObserver implements Observer<Object> {
    private final EmailManagementActivity activity;
    private final int id;

    public EmailManagementObserver(EmailManagementActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.enableSubmitButton();
        switch (id) {
            case 2: // responseState: the code went out, the code screen takes it
                String email = activity.binding.emailInput.getText().toString();
                Intent next = new Intent(activity, EmailActivationActivity.class);
                next.putExtra("parameterEmail", email);
                if ("UserProfileActivity".equals(activity.sourceActivity)) {
                    next.putExtra("activityFrom", "EmailManagementActivity");
                    next.putExtra("activationType", "activationEmailTypeChange");
                    activity.startActivity(next);
                    // Back from the code screen skips this one.
                    activity.finish();
                } else {
                    next.putExtra("activityFrom", "LogInActivity");
                    activity.startActivity(next);
                }
                break;
            case 4: // emailError
            case 7: // errorType
                show(activity.getString((Integer) value));
                break;
            case 1: // errorReason
            case 3: // failureMessage
            case 5: // errorMessage
                show(value == null ? activity.getString(R.string.default_error) : (String) value);
                break;
            case 0: // serviceNotConnected
            case 6: // networkError
                show(activity.getString(R.string.default_error));
                break;
        }
    }

    private void show(String message) {
        MessageHelper.show(activity, message, activity.binding.contentLayout);
    }
}

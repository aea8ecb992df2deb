/*
 * One observer class handles every LiveData of the e-mail activation screen, one instance per
 * stream. The id decides how the value is read: as an Integer result code, a Boolean, a String
 * error or not at all. Most error paths first hide the progress bar, so the wait indicator does
 * not outlive the request.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

/**
 * What EmailActivationActivity does with its view model's news; the id names the LiveData (see
 * EmailActivationViewModel). Result codes go to showResultMessage: 1 to 3 show a message, 3 and
 * up close the screen after it.
 */
public final class EmailActivationObserver implements Observer<Object> {
    private final EmailActivationActivity activity;
    /**
     * Must match the LiveData the instance observes, because each case casts value to that
     * stream's type; a wrong pairing throws on the first emission.
     */
    private final int id;

    public EmailActivationObserver(EmailActivationActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        switch (id) {
            case 0: // emailSent
                activity.showMessage(activity.getString(R.string.email_activation_code_sent));
                break;
            case 1: // activationError
                activity.binding.progressBar.setVisibility(View.GONE);
                // Unboxing a null value here throws NullPointerException, so this stream has to
                // carry a code.
                activity.showResultMessage((Integer) value);
                break;
            case 2: // loading
                // Boolean.TRUE.equals treats null like false, so the bar is hidden instead of
                // throwing.
                activity.binding.progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 3: // confirmed
            case 15: // completeEvent
                // Both success signals pass the same code 4 to showResultMessage, so they produce
                // the same outcome.
                activity.showResultMessage(4);
                break;
            case 4: // sessionToken
            case 14: // successEvent
                Intent home = new Intent(activity, HomeActivity.class);
                // Clearing the task leaves home as the only screen, so back cannot return to
                // activation; finish also ends this instance.
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(home);
                activity.finish();
                break;
            case 5: // networkError
            case 11: // timeoutEvent
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.showResultMessage(3);
                break;
            case 6: // connectionStatus
                // Only an explicit false reports the error; true or null leaves the screen as it
                // is.
                if (Boolean.FALSE.equals(value)) {
                    activity.showResultMessage(3);
                }
                break;
            case 7: // resendState
                activity.binding.resendButton.setEnabled(Boolean.TRUE.equals(value));
                break;
            case 8: // resendStatus
            case 13: // errorEvent
                activity.binding.progressBar.setVisibility(View.GONE);
                // A null error falls back to the generic activation error string; any other value
                // must be a String or the cast throws.
                activity.showError(value == null ? activity.getString(R.string.confirm_activation_error) : (String) value);
                break;
            case 9: // sendingState
                // Only true disables the actions; false does not re-enable them, which is left to
                // retryState.
                if (Boolean.TRUE.equals(value)) {
                    activity.disableActions();
                }
                break;
            case 10: // retryState
                activity.enableActions();
                break;
            case 12: // cancelEvent
                activity.finish();
                break;
            case 16: // dismissEvent
                activity.binding.progressBar.setVisibility(View.GONE);
                break;
        }
    }
}

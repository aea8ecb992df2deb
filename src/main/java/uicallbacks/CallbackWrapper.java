package uicallbacks;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;

/**
 * PhoneActivationActivity's view of its view model: 0 a status step, 1 whether the number has a
 * code to confirm, 2 the result code of the last answer, 3 whether the backend is reached, 4 a new
 * code sent, 5 whether submit takes a code, 6 an error, 7 and 10 whether a request is running,
 * 8 a request waiting, 9 a message, 11 the end of the screen.
 */
public final class CallbackWrapper implements Observer<Object> {
    private final PhoneActivationActivity activity;
    private final int id;

    public CallbackWrapper(PhoneActivationActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        switch (id) {
            case 0:
                activity.showStatus((Integer) value);
                break;
            case 1:
                if (!(Boolean) value) {
                    activity.showStatus(4);
                }
                break;
            case 2:
                activity.setResult(Integer.valueOf(0).equals(value) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                break;
            case 3:
                if (!(Boolean) value) {
                    activity.showError(activity.getString(R.string.default_error));
                }
                break;
            case 4:
                // A new code replaces the one typed.
                if ((Boolean) value) {
                    activity.binding.codeInput.setText("");
                }
                break;
            case 5:
                if ((Boolean) value) {
                    activity.enableSubmit();
                } else {
                    activity.disableSubmit();
                }
                break;
            case 6:
                activity.showError(activity.getString((Integer) value));
                break;
            case 7:
            case 10:
                activity.binding.progressBar.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case 8:
                if ((Boolean) value) {
                    activity.disableSubmit();
                }
                break;
            case 9:
                activity.showMessage((String) value);
                break;
            case 11:
                if ((Boolean) value) {
                    activity.finish();
                }
                break;
        }
    }
}

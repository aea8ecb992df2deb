package uicallbacks;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import eu.lorvetro.nisgodrive.activities.PhoneManagementActivity;

/**
 * PhoneManagementActivity's view of its view model: 0 a message, 1 a refused number, 2 the code
 * sent, 3 whether a request is running, 4 the end of the screen, 5 a code out, 6 whether the
 * number may be sent, 7 the result code of the last answer.
 */
public final class ManagementObserver implements Observer<Object> {
    private final PhoneManagementActivity activity;
    private final int id;

    public ManagementObserver(PhoneManagementActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        switch (id) {
            case 0:
                activity.showMessage(activity.getString((Integer) value));
                break;
            case 1:
                activity.enableSubmit();
                activity.showError(activity.getString((Integer) value));
                break;
            case 2:
                if ((Boolean) value) {
                    activity.navigateToActivation();
                }
                break;
            case 3:
                activity.binding.progressBar.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case 4:
                if ((Boolean) value) {
                    activity.finish();
                }
                break;
            case 5:
                if ((Boolean) value) {
                    activity.disableSubmit();
                }
                break;
            case 6:
                if ((Boolean) value) {
                    activity.enableSubmit();
                } else {
                    activity.disableSubmit();
                }
                break;
            case 7:
                activity.setResult(Integer.valueOf(0).equals(value) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                break;
        }
    }
}

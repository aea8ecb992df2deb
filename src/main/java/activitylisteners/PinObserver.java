package activitylisteners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.CheckPinActivity;

/**
 * CheckPinActivity's view of its view model: 0 whether a PIN was created, 1 a refused PIN, 2 an
 * accepted one, 3 whether a check is running.
 */
public final class PinObserver implements Observer<Object> {
    private final CheckPinActivity activity;
    private final int id;

    public PinObserver(CheckPinActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        switch (id) {
            case 0:
                if (!(Boolean) value) {
                    activity.binding.forgotPinButton.setText(R.string.set_pin);
                }
                break;
            case 1:
                activity.setSubmitEnabled();
                activity.showError(activity.getString((Integer) value));
                break;
            case 2:
                // The accepted PIN's fueling token goes back to the screen that asked for the check.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("fuelingToken", (String) value));
                activity.finish();
                break;
            case 3:
                activity.binding.progressBar.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
        }
    }
}

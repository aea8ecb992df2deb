package inputs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;
import eu.lorvetro.nisgodrive.activities.PhoneManagementActivity;

/**
 * The keyboard's done key on the phone screens' fields sends what the field holds: 9 the code of
 * PhoneActivationActivity, 10 the number of PhoneManagementActivity.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final int id;
    private final Object activity;

    public EditorActionListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        switch (id) {
            case 9:
                ((PhoneActivationActivity) activity).requestActivation();
                return true;
            case 10:
                ((PhoneManagementActivity) activity).submitNewPhone();
                return true;
            default:
                return false;
        }
    }
}

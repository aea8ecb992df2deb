package text;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;

/** LoyaltyActivationActivity's code field (11): the keyboard's done action submits a usable code. */
public final class EditorActionAdapter implements TextView.OnEditorActionListener {
    private final int id;
    private final LoyaltyActivationActivity activity;

    public EditorActionAdapter(int id, LoyaltyActivationActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (id == 11 && actionId == EditorInfo.IME_ACTION_DONE && activity.binding.submitButton.isEnabled()) {
            activity.submitActivation();
            return true;
        }
        return false;
    }
}

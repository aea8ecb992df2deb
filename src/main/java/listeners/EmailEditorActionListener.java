package listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;

/**
 * The keyboard's action key on EmailActivationActivity's code field sends the code: 0 for an
 * e-mail change, 1 for a sign-in.
 */
public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    private final EmailActivationActivity activity;
    private final int id;

    public EmailEditorActionListener(EmailActivationActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (id) {
            case 0:
                activity.confirmActivation();
                return true;
            case 1:
                activity.requestActivation();
                return true;
            default:
                return false;
        }
    }
}

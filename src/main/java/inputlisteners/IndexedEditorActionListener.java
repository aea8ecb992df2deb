package inputlisteners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import eu.lorvetro.nisgodrive.activities.CheckPinActivity;

/** 4: the keyboard's done key on CheckPinActivity's PIN field submits it when submit is enabled. */
public final class IndexedEditorActionListener implements TextView.OnEditorActionListener {
    private final int id;
    private final Object activity;

    public IndexedEditorActionListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (id) {
            case 4:
                CheckPinActivity checkPin = (CheckPinActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_DONE && checkPin.binding.submitButton.isEnabled()) {
                    checkPin.verifyPin();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}

package listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** "Done" on the amount's keyboard leaves the field; the keyboard closes as usual. */
public final class AmountEditorActionListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus();
        }
        return false;
    }
}

package utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Hides the soft keyboard of the focused view, if a view has the focus. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager manager = activity.getSystemService(InputMethodManager.class);
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}

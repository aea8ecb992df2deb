package ui;

import android.app.Activity;
import android.view.View;

import eu.lorvetro.nisgodrive.utils.CommonUtils;

public final class MessageHelper {

    private MessageHelper() {
    }

    /** Shows the message as the app's error snackbar on the view. */
    public static void show(Activity activity, String message, View view) {
        CommonUtils.showSnackBar(activity, message, view);
    }
}

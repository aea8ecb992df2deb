package eu.lorvetro.nisgodrive.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measurements.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Height of the activity's display in pixels. */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}

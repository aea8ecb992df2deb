package utils;

import android.app.Activity;
import android.view.View;

/**
 * Connectivity check that gates the Hilt-era screens' requests; it is the built screens' check.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when a network is connected; otherwise shows the offline message on the view. */
    public static boolean isConnected(Activity activity, View view) {
        return eu.lorvetro.nisgodrive.utils.NetworkUtils.networkCheck(activity, view);
    }
}

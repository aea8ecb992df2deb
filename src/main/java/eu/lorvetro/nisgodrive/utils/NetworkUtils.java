package eu.lorvetro.nisgodrive.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Connectivity check that gates the socket requests.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when a network is connected. Otherwise shows the offline message on the given view and
     * returns false.
     */
    public static boolean networkCheck(Activity activity, View view) {
        if (isNetworkConnected(activity)) {
            return true;
        }
        CommonUtils.showSnackBar(activity, "Nema internet konekcije. Proverite vezu i pokušajte ponovo.", view);
        return false;
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}

/*
 * Collects static UI and string helpers: snackbar builders, a toast, resource lookup through the
 * application object, the device's Android ID, a SHA-512 hex digest and an email format check.
 * Each snackbar helper follows one recipe of background colour, white action text, the ubuntu_bold
 * font, up to ten message lines and top gravity, and they differ only in colour, anchor view,
 * duration and top margin. The helpers keep no state, so calls can come in any order.
 */
package eu.lorvetro.nisgodrive.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonUtils {
    /**
     * Milliseconds; passed to Snackbar.setDuration, it replaces the LENGTH_INDEFINITE given to
     * make, so those snackbars hide after seven seconds.
     */
    private static final int DEFAULT_DURATION = 7000;

    private CommonUtils() {

    }

    public static ProgressBar showLoadingDialog(Context context) {
        // Only builds a ProgressBar for the given context; it is not added to any layout or shown,
        // so the caller must place it.
        return new ProgressBar(context);
    }

    public static String getString(int res) {
        // Resolves the string through the application object from App.getApp(), so it needs no
        // activity but uses the application's configuration.
        return App.getApp().getString(res);
    }

    /**
     * Red error snackbar anchored on target and shown for LENGTH_LONG; nothing is returned, so the
     * caller cannot dismiss it early.
     */
    public static void showSnackBar(Activity activity, String message, View target) {
        try {

            Snackbar snack = Snackbar.make(target, message, Snackbar.LENGTH_LONG);
            View view = snack.getView();
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.highlightRed));
            snack.setActionTextColor(Color.WHITE);
            TextView textView = snack.getView().findViewById(R.id.snackbar_text);
            Typeface font = ResourcesCompat.getFont(activity, R.font.ubuntu_bold);
            textView.setTypeface(font);
            // Lets messages run to ten lines before they are cut off.
            textView.setMaxLines(10);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            // TOP gravity shows the bar at the top of its parent instead of the bottom.
            params.gravity = Gravity.TOP;
            view.setLayoutParams(params);
            snack.show();

        } catch (Exception e) {
        }
    }

    public static Snackbar showSnackBarIndefinite(Activity activity, String message, View target) {
        // Same styling but LENGTH_INDEFINITE with no duration override, so it stays until the
        // caller dismisses the returned Snackbar.
        Snackbar snack = Snackbar.make(target, message, Snackbar.LENGTH_INDEFINITE);
        View view = snack.getView();
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.highlightRed));
        snack.setActionTextColor(Color.WHITE);
        TextView textView = snack.getView().findViewById(R.id.snackbar_text);
        Typeface font = ResourcesCompat.getFont(activity, R.font.ubuntu_bold);
        textView.setTypeface(font);
        textView.setMaxLines(10);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snack.show();

        return snack;
    }

    public static Snackbar showSnackBarDefaultDuration(Activity activity, String message, View target) {

        // Starts as indefinite, then DEFAULT_DURATION gives it a seven-second timeout; the
        // snackbar is returned so it can also be dismissed sooner.
        Snackbar snack = Snackbar.make(target, message, Snackbar.LENGTH_INDEFINITE);
        View view = snack.getView();
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.highlightRed));
        snack.setActionTextColor(Color.WHITE);
        snack.setDuration(DEFAULT_DURATION);
        TextView textView = snack.getView().findViewById(R.id.snackbar_text);
        Typeface font = ResourcesCompat.getFont(activity, R.font.ubuntu_bold);
        textView.setTypeface(font);
        textView.setMaxLines(10);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snack.show();

        return snack;
    }

    public static Snackbar showSnackBarDefaultDuration(Activity activity, String message) {

        View view;
        // Anchors on the root of the activity window's decor view, for callers with no target view
        // at hand.
        view = activity.getWindow().getDecorView().getRootView();
        Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        View snackBarView = snack.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.highlightRed));
        snack.setActionTextColor(Color.WHITE);
        snack.setDuration(DEFAULT_DURATION);
        TextView textView = snack.getView().findViewById(R.id.snackbar_text);
        Typeface font = ResourcesCompat.getFont(activity, R.font.ubuntu_bold);
        textView.setTypeface(font);
        textView.setMaxLines(10);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackBarView.setLayoutParams(params);
        snack.show();

        return snack;
    }

    public static Snackbar showSnackBarDefaultDurationMarginTop(Activity activity, String message) {

        View view;
        view = activity.getWindow().getDecorView().getRootView();
        Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        View snackBarView = snack.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.highlightRed));
        snack.setActionTextColor(Color.WHITE);
        snack.setDuration(DEFAULT_DURATION);
        TextView textView = snack.getView().findViewById(R.id.snackbar_text);
        Typeface font = ResourcesCompat.getFont(activity, R.font.ubuntu_bold);
        textView.setTypeface(font);
        textView.setMaxLines(10);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
        params.gravity = Gravity.TOP; //top
        // One-thirteenth of the height from ScreenUtils, by integer division: a height of 2340
        // gives a top margin of 180, pushing the bar down from the top edge.
        int margin = (ScreenUtils.getScreenHeight(activity)/13);
        params.setMargins(0, margin, 0, 0);
        snackBarView.setLayoutParams(params);
        snack.show();

        return snack;
    }

    public static void showSuccessSnackBar(Activity activity, String message, View target) {

        // Success variant: colorPrimary background instead of highlightRed, LENGTH_LONG, no return
        // value.
        Snackbar snack = Snackbar.make(target, message, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        snack.setActionTextColor(Color.WHITE);
        TextView textView = snack.getView().findViewById(R.id.snackbar_text);
        Typeface font = ResourcesCompat.getFont(activity, R.font.ubuntu_bold);
        textView.setTypeface(font);
        textView.setMaxLines(10);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snack.show();
    }

    public static void showSuccessSnackBarDefaultDuration(Activity activity, String message, View target) {

        // Success variant that also swaps the indefinite length for the seven-second
        // DEFAULT_DURATION.
        Snackbar snack = Snackbar.make(target, message, Snackbar.LENGTH_INDEFINITE);
        View view = snack.getView();
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        snack.setActionTextColor(Color.WHITE);
        TextView textView = snack.getView().findViewById(R.id.snackbar_text);
        Typeface font = ResourcesCompat.getFont(activity, R.font.ubuntu_bold);
        textView.setTypeface(font);
        snack.setDuration(DEFAULT_DURATION);
        textView.setMaxLines(10);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snack.show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static String getDeviceId(Context context) {
        // Reads Settings.Secure.ANDROID_ID through the context's content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String sha512(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            // Hashes the bytes of value in the platform default charset; a null value throws
            // NullPointerException here.
            byte[] sha512Bytes = md.digest(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < sha512Bytes.length; i++) {
                // Adding 0x100 yields a three-digit hex string whose leading 1 is dropped, so each
                // byte gives exactly two lowercase digits: byte 0x0a becomes 266, "10a", then
                // "0a"; byte -1 becomes 511, "1ff", then "ff". The 64 digest bytes thus give 128
                // characters.
                sb.append(Integer.toString((sha512Bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the platform has no SHA-512 provider, so callers receive null in that
        // case.
        return null;
    }

    public static boolean isEmailValid(String email) {
        String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(email);
        // matches() requires the whole string to fit the pattern, not just a substring of it.
        return matcher.matches();
    }
}

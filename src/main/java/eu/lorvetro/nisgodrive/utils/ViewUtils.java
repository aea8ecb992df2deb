package eu.lorvetro.nisgodrive.utils;

import android.content.res.Resources;
import android.widget.EditText;

/**
 * Pixel conversion and the as-you-type formatting of the phone and loyalty card fields.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Groups the phone as 4, 2, 2, 2 and the rest, e.g. "+38164123456" as "+381 64 12 34 56", and
     * puts the cursor at the end. The field is set only when the text changes, so the text watcher
     * this runs from is not re-entered forever.
     */
    public static void formatPhoneField(CharSequence text, EditText field) {
        String digits = text.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        int[] groups = {4, 2, 2, 2};
        int start = 0;
        for (int size : groups) {
            if (digits.length() <= start + size) {
                break;
            }
            sb.append(digits, start, start + size).append(' ');
            start += size;
        }
        sb.append(digits.substring(start));
        setIfChanged(field, text, sb.toString());
    }

    /**
     * Groups the card number in blocks of four, e.g. "1234567812345678" as "1234 5678 1234 5678",
     * and puts the cursor at the end.
     */
    public static void modifyCardNumberField(CharSequence text, EditText field) {
        String digits = text.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        setIfChanged(field, text, sb.toString());
    }

    private static void setIfChanged(EditText field, CharSequence current, String formatted) {
        if (!formatted.contentEquals(current)) {
            field.setText(formatted);
            field.setSelection(formatted.length());
        }
    }
}

package eu.lorvetro.nisgodrive.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the activation SMS that Google's SMS Retriever hands to the app and keeps its text.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    private static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private String message;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null && extras.getString(EXTRA_SMS_MESSAGE) != null) {
            message = extras.getString(EXTRA_SMS_MESSAGE);
        }
    }

    /** The text of the last SMS received, or null. */
    public String getMessage() {
        return message;
    }
}

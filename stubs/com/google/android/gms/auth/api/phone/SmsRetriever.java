// Stands in for Play services' SmsRetriever (play-services-auth-api-phone). The real SMS retriever runs inside the
// Play services app, a host program that isn't on these machines, and its client comes with play-services-base,
// whose GoogleApiAvailability is stood in beside this file. This one gives a client whose retriever starts and
// hands on no SMS, as on a phone where no SMS with the app's hash comes: the user types the code.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Activity activity) {
        return new SmsRetrieverClient();
    }
}

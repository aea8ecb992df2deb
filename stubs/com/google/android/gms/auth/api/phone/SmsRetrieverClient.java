// Stands in for Play services' SmsRetrieverClient (play-services-auth-api-phone); see SmsRetriever beside it.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient() {
    }

    /** Starts listening for the SMS: the task succeeds at once, and no SMS is ever handed on. */
    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}

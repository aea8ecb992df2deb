package handlers;

import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;

/**
 * 17: the SMS retriever of PhoneActivationActivity has started; its receiver now listens for the
 * SMS that the retriever hands on.
 */
public final class CompleteListener implements OnCompleteListener<Void> {
    private final int id;
    private final Object activity;

    public CompleteListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        switch (id) {
            case 17:
                if (task.isSuccessful()) {
                    PhoneActivationActivity activation = (PhoneActivationActivity) activity;
                    ContextCompat.registerReceiver(activation, activation.smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
                }
                break;
        }
    }
}

/*
 * Logs a fixed debug line when the task succeeds; the Void result carries nothing and is never
 * read.
 */
package results;

import com.google.android.gms.tasks.OnSuccessListener;
import com.orhanobut.logger.Logger;

/** Notes that the SMS retriever started. */
public final class SuccessListener implements OnSuccessListener<Void> {

    @Override
    public void onSuccess(Void result) {
        Logger.d("SMS retriever started");
    }
}

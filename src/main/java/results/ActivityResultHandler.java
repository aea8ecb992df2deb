package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import eu.lorvetro.nisgodrive.activities.PrepaidActivity;

/** Results of the screens PrepaidActivity opens for one: 6 back from the cards screen, whose cards are read again. */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    private final int id;
    private final PrepaidActivity activity;

    public ActivityResultHandler(int id, PrepaidActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (id) {
            case 6:
                activity.viewModel.loadPaymentOptions();
                break;
        }
    }
}

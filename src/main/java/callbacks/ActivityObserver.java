package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;

/**
 * LoyaltyActivationActivity's view of its view model: 0 submit usable, 1 close, 2 a refused
 * request, 3 the card activated, 4 the activated card, 5 the user name for the payment
 * activation, 6 the card pays now, 7 an expired session, 8 a code sent again, 9 resend usable,
 * 10 the stored payment card, 12 loading, 13 done, 14 a wrong code cleared, 15 a broken request,
 * 16 the code field's focus, 17 the wrong codes so far.
 */
public final class ActivityObserver implements Observer<Object> {
    private final LoyaltyActivationActivity activity;
    private final int id;

    public ActivityObserver(LoyaltyActivationActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        switch (id) {
            case 0:
                if ((Boolean) value) {
                    activity.enableSubmitButton();
                } else {
                    activity.disableSubmitButton();
                }
                break;
            case 1:
                activity.finish();
                break;
            case 2:
            case 3:
            case 6:
            case 8:
                String text = activity.getString((Integer) value);
                if (id == 2) {
                    activity.showError(text);
                } else {
                    activity.showMessage(text);
                }
                break;
            case 4:
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("cardNumber", ((LoyaltyCardData) value).getCardNumberMasked()));
                break;
            case 5:
                activity.activationUsername = (String) value;
                break;
            case 7:
                // Signing in again starts a new task, so no screen of the expired session stays.
                Intent intent = LogInActivity.getStartIntent(activity);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 9:
                activity.binding.secondaryButton.setEnabled((Boolean) value);
                break;
            case 10:
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("cardId", (String) value));
                break;
            case 12:
                activity.binding.progressBar.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case 13:
                activity.finish();
                break;
            case 14:
                activity.binding.codeInput.setText("");
                break;
            case 15:
                activity.showError((String) value);
                break;
            case 16:
                activity.binding.codeInput.requestFocus();
                break;
            case 17:
                int wrongCodes = (Integer) value;
                activity.showError(activity.getString(wrongCodes == 1 ? R.string.activation_code_error
                        : wrongCodes == 2 ? R.string.activation_code_error_2 : R.string.activation_code_error_3));
                break;
        }
    }
}

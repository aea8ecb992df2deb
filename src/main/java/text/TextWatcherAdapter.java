package text;

import android.text.Editable;
import android.text.TextWatcher;

import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;

/** LoyaltyActivationActivity's code field (14): submit is usable from four characters on. */
public final class TextWatcherAdapter implements TextWatcher {
    private final int id;
    private final LoyaltyActivationActivity activity;

    public TextWatcherAdapter(int id, LoyaltyActivationActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (id == 14) {
            if (s.length() >= 4) {
                activity.enableSubmitButton();
            } else {
                activity.disableSubmitButton();
            }
        }
    }
}

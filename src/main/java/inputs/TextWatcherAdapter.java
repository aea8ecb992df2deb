package inputs;

import android.text.Editable;
import android.text.TextWatcher;

import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;
import eu.lorvetro.nisgodrive.activities.PhoneManagementActivity;

/**
 * The phone screens' fields: submit takes any text. 11 is PhoneActivationActivity's code, 12
 * PhoneManagementActivity's number.
 */
public final class TextWatcherAdapter implements TextWatcher {
    private final int id;
    private final Object activity;

    public TextWatcherAdapter(int id, Object activity) {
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
        switch (id) {
            case 11:
                PhoneActivationActivity activation = (PhoneActivationActivity) activity;
                if (s.length() > 0) {
                    activation.enableSubmit();
                } else {
                    activation.disableSubmit();
                }
                break;
            case 12:
                ((PhoneManagementActivity) activity).updateSubmitState();
                break;
        }
    }
}

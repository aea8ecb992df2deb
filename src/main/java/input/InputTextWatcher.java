package input;

import android.text.Editable;
import android.text.TextWatcher;

import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;

/** Follows a field's text (9: EmailManagementActivity's submit is enabled while it holds text). */
public final class InputTextWatcher implements TextWatcher {
    private final int id;
    private final Object screen;

    public InputTextWatcher(int id, Object screen) {
        this.id = id;
        this.screen = screen;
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
            case 9:
                EmailManagementActivity management = (EmailManagementActivity) screen;
                if (s.length() > 0) {
                    management.enableSubmitButton();
                } else {
                    management.disableSubmitButton();
                }
                break;
        }
    }
}

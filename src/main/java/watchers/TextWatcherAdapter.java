package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;

/** Follows a field's text (8: the e-mail code screen's actions are enabled while it holds text). */
public final class TextWatcherAdapter implements TextWatcher {
    private final int id;
    private final Object screen;

    public TextWatcherAdapter(int id, Object screen) {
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
            case 8:
                EmailActivationActivity activation = (EmailActivationActivity) screen;
                if (s.length() > 0) {
                    activation.enableActions();
                } else {
                    activation.disableActions();
                }
                break;
        }
    }
}

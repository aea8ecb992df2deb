package inputlisteners;

import android.text.Editable;
import android.text.TextWatcher;

import eu.lorvetro.nisgodrive.activities.CheckPinActivity;

/** 6: CheckPinActivity's PIN field; submit is enabled for exactly four characters. */
public final class IndexedTextWatcher implements TextWatcher {
    private final int id;
    private final Object activity;

    public IndexedTextWatcher(int id, Object activity) {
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
            case 6:
                CheckPinActivity checkPin = (CheckPinActivity) activity;
                if (s.length() == 4) {
                    checkPin.setSubmitEnabled();
                } else {
                    checkPin.setSubmitDisabled();
                }
                break;
        }
    }
}

/*
 * One watcher class serves several screens. The id chosen at construction picks which activity
 * type the held Object is cast to, and which length rule turns that screen's submit on or off.
 * Only afterTextChanged does any work. It runs after each edit, so the button state follows every
 * keystroke, deletion and paste. An id with no case changes nothing.
 */
package inputlisteners;

import android.text.Editable;
import android.text.TextWatcher;

import eu.lorvetro.nisgodrive.activities.CheckPinActivity;
import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;
import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;
import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;
import eu.lorvetro.nisgodrive.activities.PhoneManagementActivity;
import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;

/**
 * The screens' text fields, one case per field (the ids are disjoint): each enables its screen's
 * submit while the field holds what the screen needs.
 */
public final class IndexedTextWatcher implements TextWatcher {
    /**
     * Picks the switch case and must match the activity passed with it, since each case casts
     * activity to one fixed type; a mismatched pair throws ClassCastException on the first edit.
     */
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
        // Each case sets both states, so erasing text disables the button again instead of leaving
        // it enabled.
        switch (id) {
            case 6:
                // CheckPinActivity's PIN: exactly four characters.
                CheckPinActivity checkPin = (CheckPinActivity) activity;
                // Example: typing 1, 2, 3, 4 enables submit at the fourth character, and a fifth
                // character disables it again, since the test is equality.
                if (s.length() == 4) {
                    checkPin.setSubmitEnabled();
                } else {
                    checkPin.setSubmitDisabled();
                }
                break;
            case 8:
                // The e-mail code screen's actions: any text.
                EmailActivationActivity emailActivation = (EmailActivationActivity) activity;
                if (s.length() > 0) {
                    emailActivation.enableActions();
                } else {
                    emailActivation.disableActions();
                }
                break;
            case 9:
                // EmailManagementActivity's address: any text.
                EmailManagementActivity management = (EmailManagementActivity) activity;
                if (s.length() > 0) {
                    management.enableSubmitButton();
                } else {
                    management.disableSubmitButton();
                }
                break;
            case 11:
                // PhoneActivationActivity's code: any text.
                PhoneActivationActivity phoneActivation = (PhoneActivationActivity) activity;
                if (s.length() > 0) {
                    phoneActivation.enableSubmit();
                } else {
                    phoneActivation.disableSubmit();
                }
                break;
            case 12:
                ((PhoneManagementActivity) activity).updateSubmitState();
                break;
            case 14:
                // LoyaltyActivationActivity's code: four characters on.
                LoyaltyActivationActivity loyaltyActivation = (LoyaltyActivationActivity) activity;
                // Unlike case 6 there is no upper bound: a length of 4 or 40 enables, and 3
                // disables.
                if (s.length() >= 4) {
                    loyaltyActivation.enableSubmitButton();
                } else {
                    loyaltyActivation.disableSubmitButton();
                }
                break;
        }
    }
}

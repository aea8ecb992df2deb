package inputlisteners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import eu.lorvetro.nisgodrive.activities.CheckPinActivity;
import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;
import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;
import eu.lorvetro.nisgodrive.activities.PhoneManagementActivity;
import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;

/**
 * The keyboard's action key on the screens' fields, one case per field (the ids are disjoint):
 * each sends what its field holds.
 */
public final class IndexedEditorActionListener implements TextView.OnEditorActionListener {
    private final int id;
    private final Object activity;

    public IndexedEditorActionListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (id) {
            case 4:
                // CheckPinActivity's PIN: done submits it when submit is enabled.
                CheckPinActivity checkPin = (CheckPinActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_DONE && checkPin.binding.submitButton.isEnabled()) {
                    checkPin.verifyPin();
                    return true;
                }
                return false;
            case 6:
                // EmailManagementActivity's address: any action key submits it.
                ((EmailManagementActivity) activity).submitEmail();
                return true;
            case 9:
                // PhoneActivationActivity's code: done sends it.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                ((PhoneActivationActivity) activity).requestActivation();
                return true;
            case 10:
                // PhoneManagementActivity's number: done sends it.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                ((PhoneManagementActivity) activity).submitNewPhone();
                return true;
            case 11:
                // LoyaltyActivationActivity's code: done submits a usable code.
                LoyaltyActivationActivity loyaltyActivation = (LoyaltyActivationActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_DONE && loyaltyActivation.binding.submitButton.isEnabled()) {
                    loyaltyActivation.submitActivation();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}

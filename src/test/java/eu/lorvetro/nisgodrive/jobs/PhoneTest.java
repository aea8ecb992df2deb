/*
 * Drives the phone-change screens under Robolectric against the Backend rule's server. A number
 * typed on PhoneManagementActivity leads to PhoneActivationActivity, where the code that the
 * server recorded for that number is entered, and the shared DataManager is then checked for the
 * stored phone. Every test starts signed in with the number +381 601111111, so the two refusal
 * tests prove that nothing changed by comparing against it.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.shows;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;
import eu.lorvetro.nisgodrive.activities.PhoneManagementActivity;
import eu.lorvetro.nisgodrive.data.DataManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The other version's phone change: the new number, then the code sent to it; empty fields are refused. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {
    @Rule
    public final Backend backend = new Backend();
    /**
     * The same DataManager that the app writes to is read after the screens act, so its values
     * show what was actually stored.
     */
    private final DataManager data = App.getDataManager();

    @Before
    public void signIn() {
        backend.signedIn("ana@example.org", "1234");
        // A known current phone lets the refusal tests assert that it stays unchanged.
        data.setUserPhone("+381 601111111");
    }

    /**
     * Opens the change screen with UserProfileActivity named in the activityFrom extra.
     */
    private static PhoneManagementActivity change() {
        return open(new Intent(Backend.context(), PhoneManagementActivity.class).putExtra("activityFrom", "UserProfileActivity"));
    }

    @Test
    public void changesThePhoneWithTheCodeSentToIt() {
        PhoneManagementActivity phone = change();
        // The field starts with the prefix "+381 6", not the stored number, so the setText below
        // replaces that prefix as a whole.
        assertEquals("+381 6", phone.binding.phoneInput.getText().toString());
        phone.binding.phoneInput.setText("+381 649876543");
        phone.binding.submitButton.performClick();

        // Opens the screen that the submit started; the assignment expects the code screen.
        PhoneActivationActivity code = open(Backend.waitForNext(phone));
        // The code is taken from the server's record of what it sent to the new number, not from
        // the UI.
        code.binding.codeInput.setText(backend.server.lastCode("+381 649876543"));
        code.binding.submitButton.performClick();
        waitFor("the new number stored", () -> "+381 649876543".equals(data.getUserPhone()));
        // The confirmation shows for 1.5 s, then the screen ends.
        waitFor("the screen to finish", () -> {
            // Each check advances the paused main looper by 100 ms, so the 1.5 s delay has passed
            // after about 15 checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return code.isFinishing();
        });
    }

    @Test
    public void anEmptyNumberIsRefused() {
        PhoneManagementActivity phone = change();
        // Clearing the prefilled prefix leaves the field empty, which must disable the button.
        phone.binding.phoneInput.setText("");
        assertFalse(phone.binding.submitButton.isEnabled());
        // Submitting through the keyboard's Done action goes around the disabled button and must
        // still be refused with the default error.
        phone.binding.phoneInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String error = phone.getString(R.string.default_error);
        waitFor(error, () -> shows(phone, error));
        // No screen was started, and the seeded number stays.
        assertNull(shadowOf(phone).getNextStartedActivity());
        assertEquals("+381 601111111", data.getUserPhone());
    }

    @Test
    public void anEmptyCodeIsRefused() {
        // Opened directly with the phone and activation-type extras, which skips the number step.
        PhoneActivationActivity code = open(new Intent(Backend.context(), PhoneActivationActivity.class)
                .putExtra("parameterPhone", "+381 649876543").putExtra("activationType", "activationEmailTypeChange"));
        assertFalse(code.binding.submitButton.isEnabled());
        // With the code field empty, the Done action must show the wrong-code message and leave
        // the screen open.
        code.binding.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String wrong = code.getString(R.string.phone_activation_wrong_code);
        waitFor(wrong, () -> shows(code, wrong));
        assertFalse(code.isFinishing());
        assertEquals("+381 601111111", data.getUserPhone());
    }
}

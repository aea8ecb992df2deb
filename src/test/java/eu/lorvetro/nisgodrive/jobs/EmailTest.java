/*
 * Runs the e-mail address screen and the code screen that follows it, in the two modes chosen by
 * the activityFrom extra: changing a signed-in user's address, and signing in. Each happy path
 * submits an address and follows the started intent to the code screen. It then reads that
 * address's code back from the test server with lastCode, so the typed code is the one issued for
 * it. The change path ends with the stored address replaced and the screen closing after a delay.
 * The sign-in path ends on Home with the login flag set. The last three tests cover an intent with
 * no extras, an empty address and an empty code.
 */
package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;
import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The other version's e-mail screens: the address, then the code sent to it, for a change of the
 * signed-in user's address or for a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Opens the address screen with the profile screen's name as its origin, which selects the
     * address-change mode.
     */
    private static EmailManagementActivity change() {
        return Backend.open(new Intent(Backend.context(), EmailManagementActivity.class)
                .putExtra("activityFrom", "UserProfileActivity"));
    }

    @Test
    public void changesTheEmailWithTheCodeSentToIt() {
        DataManager data = backend.signedIn("ana@example.org", "1234");
        // The current address is stored first, so the later assertion can only pass if the change
        // replaced it.
        data.setUserEmail("ana@example.org");
        EmailManagementActivity screen = change();
        screen.binding.emailInput.setText("ana.nova@example.org");
        screen.binding.submitButton.performClick();

        EmailActivationActivity code = SignUpTest.next(screen, EmailActivationActivity.class);
        code.binding.emailField.setText(backend.server.lastCode("ana.nova@example.org"));
        code.binding.submitButton.performClick();
        // Comparing with Boolean.TRUE keeps a still-null value from being unboxed, so the
        // condition stays false until the confirmation arrives.
        Backend.waitFor("the confirmation", () -> Boolean.TRUE.equals(code.viewModel.confirmed.getValue()));
        assertEquals("ana.nova@example.org", data.getUserEmail());
        // The screen waits a moment, then closes.
        assertFalse(code.isFinishing());
        // Runs the main looper 1500 ms ahead in fake time, enough for the delayed close that the
        // previous assertion shows has not happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(code.isFinishing());
    }

    @Test
    public void signsInWithTheCodeSentToTheEmail() {
        backend.server.registeredUser("ana@example.org", "Ana", "1234");
        // The LogInActivity origin puts the screens in sign-in mode; the user exists only on the
        // server here, since signedIn is not called.
        EmailManagementActivity screen = Backend.open(new Intent(Backend.context(), EmailManagementActivity.class)
                .putExtra("activityFrom", "LogInActivity"));
        screen.binding.emailInput.setText("ana@example.org");
        screen.binding.submitButton.performClick();

        EmailActivationActivity code = SignUpTest.next(screen, EmailActivationActivity.class);
        code.binding.emailField.setText(backend.server.lastCode("ana@example.org"));
        // Sign-in confirms with actionButton, while the change path used submitButton.
        code.binding.actionButton.performClick();
        assertEquals(HomeActivity.class.getName(), Backend.waitForNext(code).getComponent().getClassName());
        // Read through App because this test has no DataManager handle from signedIn.
        assertTrue(App.getDataManager().getUserLogin());
        assertEquals("ana@example.org", App.getDataManager().getUserEmail());
    }

    @Test
    public void anAddressSubmittedOnAScreenOpenedWithoutExtrasDoesNotCrash() {
        backend.signedIn("ana@example.org", "1234");
        // No activityFrom extra at all; the test only requires that a submit neither crashes nor
        // closes the screen.
        EmailManagementActivity screen = Backend.open(new Intent(Backend.context(), EmailManagementActivity.class));
        screen.binding.emailInput.setText("ana.nova@example.org");
        screen.binding.submitButton.performClick();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEmptyAddressIsRefusedOnTheScreen() {
        backend.signedIn("ana@example.org", "1234");
        EmailManagementActivity screen = change();
        // Submits by the keyboard's done action instead of the button, with the field left empty.
        screen.binding.emailInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String invalid = screen.getString(R.string.email_management_invalid_email);
        Backend.waitFor(invalid, () -> Backend.shows(screen, invalid));
        // An invalid address must not start the code screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anEmptyCodeIsAWrongCode() {
        backend.signedIn("ana@example.org", "1234");
        // The code screen is opened directly with change-mode extras, skipping the address screen.
        EmailActivationActivity code = Backend.open(new Intent(Backend.context(), EmailActivationActivity.class)
                .putExtra("activityFrom", "EmailManagementActivity")
                .putExtra("parameterEmail", "ana.nova@example.org")
                .putExtra("activationType", "activationEmailTypeChange"));
        code.binding.emailField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String wrong = code.getString(R.string.confirm_activation_wrong_code);
        Backend.waitFor(wrong, () -> Backend.shows(code, wrong));
        assertFalse(code.isFinishing());
    }
}

/*
 * Tests e-mail sign-in starting from the launcher under Robolectric, with codes read from the
 * Backend rule's server. login starts SplashActivity as the launcher would and opens the screen
 * the splash starts, and codeScreen carries a login on to the code screen. The tests then cover a
 * correct code, invalid and unknown addresses, wrong codes and resending. type and click are
 * static so that other test classes can reuse them.
 */
package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign in by e-mail, from the launcher: login, the e-mailed code, home. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Registered on the server only in the tests that need a known user.
     */
    private static final String EMAIL = "ana@example.org";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Sets the text, which fires the field's text listeners the same way typing does.
     */
    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static void click(Activity activity, int button) {
        // Fails with the button's resource entry name when the button is disabled, so no test can
        // pass by pressing a button the user could not press.
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(button), activity.findViewById(button).isEnabled());
        activity.findViewById(button).performClick();
    }

    /** From the launcher to the login screen (no session yet). */
    static LogInActivity login() {
        // Built with the MAIN/LAUNCHER intent and taken through setup, so the splash runs its
        // whole start as if opened from the launcher.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // One second of looper time lets the splash start its next screen, which with no session
        // is the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Backend.open(Backend.waitForNext(splash));
    }

    /** Login with this e-mail, up to the code screen. */
    private ActivationActivity codeScreen(String email) {
        LogInActivity login = login();
        type(login, R.id.loginEnterText, email);
        click(login, R.id.loginLoginButton);
        // The login button must lead to the code screen.
        return SignUpTest.next(login, ActivationActivity.class);
    }

    @Test
    public void signInWithTheEmailedCodeOpensHomeAndStoresTheToken() {
        backend.server.registeredUser(EMAIL, "Ana", "1234");
        ActivationActivity activation = codeScreen(EMAIL);

        String code = backend.server.lastCode(EMAIL);
        // A recorded code shows that the login request reached the server.
        assertNotNull(code);
        type(activation, R.id.activationInsertPin, code);
        // Uses activationLoginButton, whereas the e-mail and phone changes in ProfileTest use
        // activationNextButton.
        click(activation, R.id.activationLoginButton);

        Intent next = Backend.waitForNext(activation);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        DataManager dm = App.getDataManager();
        // The token, the e-mail and the sign-up-complete flag must all be stored.
        assertNotNull(dm.getAccessToken().getToken());
        assertEquals(EMAIL, dm.getUserEmail());
        assertTrue(dm.getSignupComplete());
    }

    @Test
    public void anInvalidEmailIsRefusedBeforeAnythingIsSent() {
        LogInActivity login = login();
        // The address ana@example has no dot in its domain and must be refused on the login
        // screen.
        type(login, R.id.loginEnterText, "ana@example");
        click(login, R.id.loginLoginButton);
        Backend.waitFor("the login error", () -> Backend.shows(login, "The e-mail address is not valid."));

        // Sign-up takes the typed address along only when it is valid.
        click(login, R.id.loginRegisterButton);
        CreateUserActivity createUser = SignUpTest.next(login, CreateUserActivity.class);
        assertFalse(createUser.getIntent().hasExtra("email"));
        // The doubled @ must be refused on the sign-up screen as well.
        type(createUser, R.id.createUserEmail, "ana@@example.org");
        click(createUser, R.id.createUserNextButton);
        Backend.waitFor("the sign-up error", () -> Backend.shows(createUser, "The e-mail address is not valid."));

        // A second of looper time passes before checking that nothing was started and no code was
        // recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(createUser).getNextStartedActivity());
        assertNull(backend.server.lastCode("ana@example"));
    }

    @Test
    public void anUnknownEmailShowsItsErrorAndLoginCanBeTriedAgain() {
        LogInActivity login = login();
        type(login, R.id.loginEnterText, "nobody@example.org");
        click(login, R.id.loginLoginButton);

        // An address the server does not know must get the confirm-first message.
        Backend.waitFor("the error", () -> Backend.shows(login, "Please confirm your e-mail address first."));
        // The login button is enabled again so the login can be tried again.
        assertTrue(login.findViewById(R.id.loginLoginButton).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void eachWrongCodeIsCountedAndTheThirdClosesTheScreen() {
        backend.server.registeredUser(EMAIL, "Ana", "1234");
        ActivationActivity activation = codeScreen(EMAIL);
        // The third entry is only a part of the final message.
        String[] messages = {"Please try again.", "You have one more try.", "entered three times"};
        for (String message : messages) {
            // 000000 has the six digits a code takes but is not the code that was sent.
            type(activation, R.id.activationInsertPin, "000000");
            click(activation, R.id.activationLoginButton);
            Backend.waitFor(message, () -> Backend.shows(activation, message));
            // Even after the third wrong code, the screen is still open at first.
            assertFalse(activation.isFinishing());
        }
        // Two seconds later the screen must be closing, with no token stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activation.isFinishing());
        assertNull(App.getDataManager().getAccessToken().getToken());
    }

    @Test
    public void theCodeIsResentThreeTimesAtMost() {
        backend.server.registeredUser(EMAIL, "Ana", "1234");
        ActivationActivity activation = codeScreen(EMAIL);
        String first = backend.server.lastCode(EMAIL);
        // The button is tapped four times, waiting each time for it to be enabled again; after the
        // fourth tap the limit message must show.
        for (int i = 1; i <= 4; i++) {
            click(activation, R.id.activationNoActivationButton);
            Backend.waitFor("resend " + i, () -> activation.findViewById(R.id.activationNoActivationButton).isEnabled());
        }
        assertTrue(Backend.shows(activation, "You have reached the limit of activation e-mails."));
        // A resend replaced the first code on the server.
        assertNotEquals(first, backend.server.lastCode(EMAIL));

        // The last code that was sent still signs in.
        type(activation, R.id.activationInsertPin, backend.server.lastCode(EMAIL));
        click(activation, R.id.activationLoginButton);
        // The correct code must lead to HomeActivity.
        assertEquals(HomeActivity.class.getName(), Backend.waitForNext(activation).getComponent().getClassName());
    }
}

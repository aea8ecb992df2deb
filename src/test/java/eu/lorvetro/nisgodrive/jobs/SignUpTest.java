/*
 * Robolectric tests drive the registration screens against the Backend rule's server: each step
 * types into fields, clicks, then uses next to check which activity was started and open it from
 * the captured intent. The e-mail and phone codes are read from backend.server.lastCode, so each
 * code step has to come after the screen that asked for that code. The static helpers next and
 * confirmDialog are also used by StartTest. Besides the full flow, one test checks that a taken
 * address stops on the create-user screen, and another opens the phone, user data and PIN forms
 * directly to check their input rules.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.jobs.SignInTest.click;
import static eu.lorvetro.nisgodrive.jobs.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataActivity;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign up from the login screen: e-mail and its code, phone and its code, agreement, user
 * data, cards (later), PIN, and the loyalty card offer.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * The first test needs this address unregistered; the second registers it first so that the
     * taken-address error appears.
     */
    private static final String EMAIL = "new@example.org";
    /**
     * Typed with no spaces after the prefix; the phone screen regroups the digits, and that
     * regrouped form is what ends up stored.
     */
    private static final String PHONE = "+381 641234567";

    /**
     * JUnit builds a new test instance for every test, so every test gets its own Backend and
     * server state.
     */
    @Rule
    public final Backend backend = new Backend();

    /** Follows the next screen the activity starts, checking which one it is. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Blocks until the activity has started another one; comparing class names makes a wrong
        // route fail with both names in the message.
        Intent next = Backend.waitForNext(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The captured intent itself is opened rather than a new one, so the extras the previous
        // screen put on it reach the next screen.
        return Backend.open(next);
    }

    /** Waits for the activity's one-button dialog and confirms it. */
    static void confirmDialog() {
        // getLatestDialog can return a dialog that has already been dismissed, so the wait
        // requires it to be showing as well as present.
        Backend.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Works only for dialogs whose layout holds dialogConfirmButton; with any other layout
        // findViewById returns null and the click throws.
        dialog.findViewById(R.id.dialogConfirmButton).performClick();
    }

    @Test
    public void signUpRunsFromEmailToTheLoyaltyCardOffer() {
        LogInActivity login = SignInTest.login();
        type(login, R.id.loginEnterText, EMAIL);
        // The register button is used here, not sign-in, with an address the server does not know
        // yet.
        click(login, R.id.loginRegisterButton);

        CreateUserActivity createUser = next(login, CreateUserActivity.class);
        click(createUser, R.id.createUserNextButton);

        ActivationActivity emailCode = next(createUser, ActivationActivity.class);
        // Reads the code the server issued for EMAIL, which exists only because the create-user
        // step above asked for it.
        type(emailCode, R.id.activationInsertPin, backend.server.lastCode(EMAIL));
        click(emailCode, R.id.activationNextButton);
        // The accepted code raises a dialog, and the phone screen starts only after that dialog is
        // confirmed.
        confirmDialog();

        ValidatePhoneActivity phone = next(emailCode, ValidatePhoneActivity.class);
        type(phone, R.id.validatePhonePhone, PHONE);
        click(phone, R.id.validatePhoneNextButton);

        // The same activation screen opens again, this time to take the code sent to PHONE.
        ActivationActivity phoneCode = next(phone, ActivationActivity.class);
        type(phoneCode, R.id.activationInsertPin, backend.server.lastCode(PHONE));
        click(phoneCode, R.id.activationNextButton);
        confirmDialog();

        AgreementActivity agreement = next(phoneCode, AgreementActivity.class);
        assertFalse(agreement.findViewById(R.id.backButton).isShown()); // only a profile entry goes back
        click(agreement, R.id.agreement_next_button);

        UserDataActivity userData = next(agreement, UserDataActivity.class);
        // The date uses the dd.MM.yyyy form the age check expects; a 1990 birth date is well over
        // the 17-year limit.
        type(userData, R.id.userDataDate, "04.03.1990");
        type(userData, R.id.userDataName, "Nova Korisnica");
        type(userData, R.id.userDataCity, "Novi Sad");
        click(userData, R.id.userDataNextButton);

        ListCardsActivity cards = next(userData, ListCardsActivity.class);
        // With no cards only the no-cards panel shows its Add card and Later.
        assertFalse(cards.findViewById(R.id.addCardsAddButton).isShown());
        assertFalse(cards.findViewById(R.id.addCardsLaterContainer).isShown());
        // Only the no-cards panel is visible, so its Later container is the control that moves on
        // to the PIN.
        click(cards, R.id.noCardsLaterContainer);

        CreatePinActivity pin = next(cards, CreatePinActivity.class);
        // The reset button stays hidden while the PIN is being created during sign-up.
        assertFalse(pin.findViewById(R.id.resetPinButton).isShown());
        // Four digits entered twice and matching, which is the only case that enables Next.
        type(pin, R.id.createPinInsertPin, "2580");
        type(pin, R.id.createPinRepeatPin, "2580");
        click(pin, R.id.createPinNextButton);

        LoyaltyCardActivity loyalty = next(pin, LoyaltyCardActivity.class);
        assertTrue(loyalty.findViewById(R.id.loyaltyCardAddButton).isShown());
        assertTrue(loyalty.findViewById(R.id.loyaltyCardNextButton).isShown());
        // The final state lives in the app's DataManager: a token, the sign-up and PIN flags, and
        // the phone in its regrouped form rather than as typed.
        DataManager dm = App.getDataManager();
        assertNotNull(dm.getAccessToken().getToken());
        assertTrue(dm.getSignupComplete());
        assertTrue(dm.getPinCreated());
        assertEquals("+381 64 12 34 567", dm.getUserPhone());
    }

    @Test
    public void aRegisteredEmailCannotSignUpAgain() {
        // Registers EMAIL on the server before the flow starts, so the create-user step gets
        // refused.
        backend.server.registeredUser(EMAIL, "Ana", "1234");
        LogInActivity login = SignInTest.login();
        type(login, R.id.loginEnterText, EMAIL);
        click(login, R.id.loginRegisterButton);
        CreateUserActivity createUser = next(login, CreateUserActivity.class);
        click(createUser, R.id.createUserNextButton);

        Backend.waitFor("the error", () -> Backend.shows(createUser, "This e-mail address is already taken."));
        // No next activity shows that the flow stopped at the error.
        assertNull(shadowOf(createUser).getNextStartedActivity());
    }

    @Test
    public void theRegistrationFormsRefuseBadInput() {
        Context c = Backend.context();
        // The phone keeps its country prefix: text without it puts the bare prefix back.
        ValidatePhoneActivity phone = Backend.open(ValidatePhoneActivity.getStartIntent(c).putExtra("type", "PHONE_REGISTER"));
        // Without the prefix the field does not keep the typed digits; the expected text is what
        // the field holds afterwards, not the input.
        type(phone, R.id.validatePhonePhone, "0641234567");
        assertEquals("+381 6", ((EditText) phone.findViewById(R.id.validatePhonePhone)).getText().toString());
        type(phone, R.id.validatePhonePhone, "+381 641234567");
        // With the prefix, the field regroups the same digits as "+381 64 12 34 567".
        assertEquals("+381 64 12 34 567", ((EditText) phone.findViewById(R.id.validatePhonePhone)).getText().toString());

        // Under 17 the user data is not sent.
        UserDataActivity userData = Backend.open(UserDataActivity.getStartIntent(c).putExtra("type", "USER_DATA_REGISTRATION"));
        // Today's date makes the age zero, below the 17-year limit; it is formatted as dd.MM.yyyy,
        // like the date in the full flow.
        type(userData, R.id.userDataDate, new SimpleDateFormat("dd.MM.yyyy").format(new Date()));
        type(userData, R.id.userDataName, "Mala Korisnica");
        type(userData, R.id.userDataCity, "Novi Sad");
        click(userData, R.id.userDataNextButton);
        Backend.waitFor("the age error", () -> Backend.shows(userData, "You must be at least 17 years old."));

        // The PIN needs four digits, twice the same.
        CreatePinActivity pin = Backend.open(CreatePinActivity.getStartIntent(c));
        // Three digits keep Next disabled even when both fields match.
        type(pin, R.id.createPinInsertPin, "123");
        type(pin, R.id.createPinRepeatPin, "123");
        assertFalse(pin.findViewById(R.id.createPinNextButton).isEnabled());
        // Four digits each but in a different order: Next stays disabled and the mismatch message
        // appears.
        type(pin, R.id.createPinInsertPin, "1234");
        type(pin, R.id.createPinRepeatPin, "1243");
        assertFalse(pin.findViewById(R.id.createPinNextButton).isEnabled());
        Backend.waitFor("the PIN error", () -> Backend.shows(pin, "The PINs do not match."));

        // Advancing a second of main-looper time lets any posted or delayed start run before the
        // check that the refused user data form started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(userData).getNextStartedActivity());
    }
}

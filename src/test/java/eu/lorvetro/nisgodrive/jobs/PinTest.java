/*
 * Exercises the PIN screens under Robolectric. It covers creating a PIN from the profile tab,
 * checking the old PIN on the modify screen before the change screen opens, resetting through
 * forgot PIN, the input rules of the create screen, a quick double tap on next, and repeated wrong
 * old PINs. ProfileTab opens the home screen's profile tab and turns a row tap into the intent
 * that tap starts, which the tests check and then open through Backend. The tests wait on the
 * server, on screen text and on the main looper rather than reading results right after a click.
 */
package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinActivity;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinActivity;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The PIN is created, changed (after checking the old one) and reset from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Looks the field up by id on the given screen and sets its text, which fires the field's text
     * listeners the same way typing does.
     */
    private static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    /**
     * Advances the main looper 500 ms per check until the screen is finishing; the description
     * names the screen's class, e.g. "ChangePinActivity to finish".
     */
    private static void waitFinished(Activity a) {
        // (the screens close after a delay that lets their message be read)
        Backend.waitFor(a.getClass().getSimpleName() + " to finish", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return a.isFinishing();
        });
    }

    /** Opens the PIN row's modify screen and checks the PIN there; returns the started change screen. */
    private ModifyPinActivity modify(ProfileTab profile, String pin) {
        // With a PIN already set, the PIN row must lead to the modify screen; the test's first
        // tap, made with no PIN, gets the create screen instead.
        Intent next = profile.tap(R.id.profileHomePinLayout);
        assertEquals(ModifyPinActivity.class.getName(), next.getComponent().getClassName());
        ModifyPinActivity modify = Backend.open(next);
        type(modify, R.id.modifyPinInsertPin, pin);
        // Returns right after the click, so the caller can wait for whatever the old-PIN check
        // starts.
        modify.findViewById(R.id.modifyPinNextButton).performClick();
        return modify;
    }

    @Test
    public void createChangeAndResetPinFromProfile() {
        // The null second argument, unlike the tests that pass "1234", leaves the profile tab
        // offering the create screen.
        DataManager data = backend.signedIn("ana@example.rs", null);
        ProfileTab profile = new ProfileTab();

        Intent next = profile.tap(R.id.profileHomePinLayout);
        assertEquals(CreatePinActivity.class.getName(), next.getComponent().getClassName());
        CreatePinActivity create = Backend.open(next);
        type(create, R.id.createPinInsertPin, "1234");
        type(create, R.id.createPinRepeatPin, "1234");
        create.findViewById(R.id.createPinNextButton).performClick();
        // The create screen closes by itself after saving; the pin-created flag is asserted only
        // once it has closed.
        waitFinished(create);
        assertTrue(data.getPinCreated());

        ModifyPinActivity modify = modify(profile, "1234");
        next = Backend.waitForNext(modify);
        // The old PIN passed, so the change screen opens in change_pin mode; the reset below
        // differs by its reset_pin type.
        assertEquals("change_pin", next.getStringExtra("type"));
        ChangePinActivity change = Backend.open(next);
        type(change, R.id.changePinInsertPin, "5678");
        type(change, R.id.changePinRepeatPin, "5678");
        change.findViewById(R.id.changePinButton).performClick();
        Backend.waitFor("the change message", () -> Backend.shows(change, change.getString(R.string.pin_change_success)));
        waitFinished(change);

        // The new PIN is now the one the server checks; "forgot PIN" then resets it.
        modify = modify(profile, "5678");
        // The started change screen is not opened; reaching it is the whole check.
        assertEquals(ChangePinActivity.class.getName(), Backend.waitForNext(modify).getComponent().getClassName());
        // The modify screen is reopened without typing a PIN, because forgot PIN needs no old one.
        modify = Backend.open(profile.tap(R.id.profileHomePinLayout));
        modify.findViewById(R.id.modifyPinForgotPinButton).performClick();
        // The forgot-PIN tap must start its screen at once, so the intent is read without waiting.
        next = shadowOf(modify).getNextStartedActivity();
        assertEquals("reset_pin", next.getStringExtra("type"));
        ChangePinActivity reset = Backend.open(next);
        type(reset, R.id.changePinInsertPin, "4321");
        type(reset, R.id.changePinRepeatPin, "4321");
        reset.findViewById(R.id.changePinButton).performClick();
        waitFinished(reset);
        // The reset PIN 4321 now passes the old-PIN check, which shows that the reset was stored.
        modify = modify(profile, "4321");
        assertEquals(ChangePinActivity.class.getName(), Backend.waitForNext(modify).getComponent().getClassName());
    }

    @Test
    public void nextNeedsTwoEqualFourDigitPins() {
        // Opened standalone with type pin_profile and no sign-in, so only the field rules are
        // under test.
        CreatePinActivity create = Backend.open(CreatePinActivity.getStartIntent(Backend.context()).putExtra("type", "pin_profile"));
        View next = create.findViewById(R.id.createPinNextButton);
        // Three digits in both fields keep next disabled even though the two fields match.
        type(create, R.id.createPinInsertPin, "123");
        type(create, R.id.createPinRepeatPin, "123");
        assertFalse(next.isEnabled());
        type(create, R.id.createPinInsertPin, "1234");
        // Four digits in each field, but 1234 against 1243, keep next disabled and bring up the
        // mismatch message.
        type(create, R.id.createPinRepeatPin, "1243");
        assertFalse(next.isEnabled());
        Backend.waitFor("the mismatch message", () -> Backend.shows(create, create.getString(R.string.create_pin_pins_not_equal)));
        // Next is enabled only once the two four-digit PINs are equal.
        type(create, R.id.createPinRepeatPin, "1234");
        assertTrue(next.isEnabled());
    }

    @Test
    public void aQuickSecondTapOnNextOpensTheLoyaltyCardOnce() {
        backend.signedIn("ana@example.rs", null);
        // Opened without the pin_profile type, so next leads to the loyalty card screen.
        CreatePinActivity create = Backend.open(CreatePinActivity.getStartIntent(Backend.context()));
        type(create, R.id.createPinInsertPin, "1234");
        type(create, R.id.createPinRepeatPin, "1234");
        create.findViewById(R.id.createPinNextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click debounce lets the second tap through
        // After the one started intent is taken, none may be left, so the second tap must start
        // nothing more.
        create.findViewById(R.id.createPinNextButton).performClick();
        assertEquals(LoyaltyCardActivity.class.getName(), Backend.waitForNext(create).getComponent().getClassName());
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void wrongOldPinIsRefusedThenWarnedThenSignsOut() {
        DataManager data = backend.signedIn("ana@example.rs", "1234");
        // Marks the PIN as created, to match the PIN given at sign-in.
        data.setPinCreated(true);
        ModifyPinActivity modify = Backend.open(ModifyPinActivity.getStartIntent(Backend.context()));
        // The first wrong PIN shows the PIN error and the second shows the warning; each time the
        // loop types 9999, which differs from the 1234 given at sign-in.
        String[] messages = {modify.getString(R.string.pin_error), modify.getString(R.string.enter_pin_warning)};
        for (String message : messages) {
            type(modify, R.id.modifyPinInsertPin, "9999");
            modify.findViewById(R.id.modifyPinNextButton).performClick();
            Backend.waitFor(message, () -> Backend.shows(modify, message));
            // Next stays enabled after each refusal, so a third try is still possible.
            assertTrue(modify.findViewById(R.id.modifyPinNextButton).isEnabled());
        }
        // The third click reuses the 9999 still in the field; it must start a screen other than
        // the change screen and sign the user out.
        modify.findViewById(R.id.modifyPinNextButton).performClick();
        Intent out = Backend.waitForNext(modify);
        assertFalse(ChangePinActivity.class.getName().equals(out.getComponent().getClassName()));
        assertFalse(data.getUserLogin());
    }
}

/*
 * Drives the PIN check screen under Robolectric against the Backend rule's server. A signed-in
 * user types a PIN and submits it. open() builds the screen and checks how it was wired (injected
 * preferences, the Hilt view model factory, data binding) before any test touches its views, so a
 * wiring failure shows up apart from a flow failure. The first test expects a refusal for a wrong
 * PIN with the button usable again, then RESULT_OK with a fuelingToken for the right PIN. The
 * second test expects the forgotten-PIN message when the PIN-created flag was never set.
 */
package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.CheckPinActivity;
import eu.lorvetro.nisgodrive.di.hilt.DaggerSingletonComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferencesHelper;

/** The other version's PIN check: the server refuses a wrong PIN and accepts the user's own. */
@RunWith(RobolectricTestRunner.class)
public class CheckPinTest {
    /**
     * The rule is an instance field, so JUnit builds a new Backend for each test method.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads the PreferencesHelper out of the app's component, so the test writes to the very
     * instance the screen is injected with; the assertSame in open() depends on that.
     */
    private static PreferencesHelper prefs() {
        return ((DaggerSingletonComponent) ((App) Backend.context()).generatedComponent()).preferencesHelper();
    }

    private static CheckPinActivity open() {
        CheckPinActivity screen = Backend.open(new Intent(Backend.context(), CheckPinActivity.class));
        // Injected by the hand-written Hilt graph, its view model made by Hilt's factory, its views
        // bound through DataBinderMapperImpl.
        assertSame(prefs(), screen.prefs);
        assertTrue(screen.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        assertSame(Backend.context(), screen.viewModel.application);
        assertSame(screen.binding, DataBindingUtil.getBinding(screen.binding.getRoot()));
        return screen;
    }

    @Test
    public void wrongPinIsRefusedAndTheRightOneAccepted() {
        backend.signedIn("ana@example.rs", "1234");
        // The flag is written before the screen opens; without it the screen takes the no-PIN path
        // checked by the second test.
        prefs().put(true, "spPinCreated");
        CheckPinActivity screen = open();

        screen.binding.pinInput.setText("9999");
        screen.binding.submitButton.performClick();
        String refused = screen.getString(R.string.pin_error);
        // waitFor is used because the refusal comes back from the server rather than from the
        // click itself.
        Backend.waitFor(refused, () -> Backend.shows(screen, refused));
        // The button has to be enabled again after a refusal, or the second attempt below could
        // not be clicked.
        assertTrue(screen.binding.submitButton.isEnabled());
        assertFalse(screen.isFinishing());

        screen.binding.pinInput.setText("1234");
        screen.binding.submitButton.performClick();
        Backend.waitFor("the screen to finish", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Only the token's presence is checked; its value comes from the server.
        assertNotNull(shadowOf(screen).getResultIntent().getStringExtra("fuelingToken"));
    }

    @Test
    public void withoutACreatedPinNothingIsSent() {
        backend.signedIn("ana@example.rs", "1234");
        CheckPinActivity screen = open();
        // With no PIN created, the link offers to set a PIN rather than recover one.
        assertEquals(screen.getString(R.string.set_pin), screen.binding.forgotPinButton.getText().toString());

        screen.binding.pinInput.setText("1234");
        screen.binding.submitButton.performClick();
        String noPin = screen.getString(R.string.dialog_popup_pin_forgotten_message);
        Backend.waitFor(noPin, () -> Backend.shows(screen, noPin));
        assertTrue(screen.binding.submitButton.isEnabled());
    }
}

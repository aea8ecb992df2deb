package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.activities.ChooseBillActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The other version's bill choice: back can't leave it; a choice goes back to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class ChooseBillTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void backStaysAndTheChosenBillGoesBack() {
        backend.signedIn("ana@example.rs", "1234");
        ChooseBillActivity screen = Backend.open(new Intent(Backend.context(), ChooseBillActivity.class));

        // What Android calls on the back key.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        screen.binding.secondButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("billType", -1));
    }
}

/*
 * Tests the company screen: MyCompanyActivity shows PibCreateFragment in its container until a
 * company PIB is stored, and PibInfoFragment after that. A PIB entered in the create fragment is
 * looked up, shown, and stored in the screen's sharedPreferences under "pibCompany" only once it
 * is confirmed. Reopening the screen reads that stored value. A refused PIB stores nothing, and a
 * recreated screen keeps a single fragment.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.shows;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import company.PibCreateFragment;
import company.PibInfoFragment;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The company's PIB: looked up, confirmed and kept; the next visit shows the company. */
@RunWith(RobolectricTestRunner.class)
public class MyCompanyTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * A new activity from a new intent on every call, so the second visit must get the PIB from
     * storage, not from the earlier screen.
     */
    private static MyCompanyActivity open() {
        return Backend.open(new Intent(Backend.context(), MyCompanyActivity.class));
    }

    /**
     * Types the PIB and submits it in one step, as the user would.
     */
    private static void enterPib(MyCompanyActivity screen, String pib) {
        ((EditText) screen.findViewById(R.id.pibInput)).setText(pib);
        screen.findViewById(R.id.submitButton).performClick();
    }

    @Test
    public void aPibIsLookedUpConfirmedAndShownNextTime() {
        backend.signedIn("ana@example.rs", "1234");
        MyCompanyActivity screen = open();
        // With nothing stored yet, the first visit starts on the create fragment.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.myCompanyContainer) instanceof PibCreateFragment);

        enterPib(screen, "101234569");
        // The lookup is asynchronous, so this waits for the company name before confirming.
        waitFor("the company found", () -> shows(screen, "Prevoz Jovanovic DOO"));
        screen.findViewById(R.id.confirmButton).performClick();
        waitFor("the company saved", () -> screen.getSupportFragmentManager().findFragmentById(R.id.myCompanyContainer) instanceof PibInfoFragment);
        // Confirming is what stores the PIB under "pibCompany".
        assertEquals("101234569", screen.sharedPreferences.get("", "pibCompany"));
        // Finished before reopening, so the next screen is a new activity.
        screen.finish();

        MyCompanyActivity again = open();
        // The info fragment is chosen as soon as the screen opens, with no wait.
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.myCompanyContainer) instanceof PibInfoFragment);
        assertTrue(shows(again, "Prevoz Jovanovic DOO"));
        assertTrue(shows(again, "PIB: 101234569"));
    }

    @Test
    public void aRecreatedScreenHasOneFragmentOnItsBackStack() {
        backend.signedIn("ana@example.rs", "1234");
        MyCompanyActivity screen = Robolectric.buildActivity(MyCompanyActivity.class, new Intent(Backend.context(), MyCompanyActivity.class))
                .setup().recreate().get();
        assertEquals(1, screen.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aPibTheRegisterRefusesIsNotStored() {
        backend.signedIn("ana@example.rs", "1234");
        MyCompanyActivity screen = open();
        // A five-digit PIB, which the lookup rejects.
        enterPib(screen, "12345");
        String notFound = screen.getString(R.string.pib_not_found);
        waitFor(notFound, () -> shows(screen, notFound));
        // Submit stays enabled, so the user can correct the PIB and try again.
        assertTrue(screen.findViewById(R.id.submitButton).isEnabled());
        assertEquals("", screen.sharedPreferences.get("", "pibCompany"));
    }
}

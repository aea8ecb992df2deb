/*
 * Checks the fuel prepayment screens under Robolectric, with the Backend rule's server answering
 * the payment requests. The prepaid helper signs in and saves a card before it opens
 * PrepaidActivity, so the screen has a card to show and charge. The tests then use the amount
 * field and the pay button, and read the outcome from the screen, from the server's last order id
 * and from the activity's result intent.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.context;
import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.shows;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static eu.lorvetro.nisgodrive.Backend.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.NoCardsStartPrepaidActivity;
import eu.lorvetro.nisgodrive.activities.PrepaidActivity;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Prepaying for fuel: the amount typed is held on the saved card; with no card, the way home. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidTest {
    @Rule
    public final Backend backend = new Backend();

    /** Android starts the prepaid screen by an explicit intent, for a signed-in user with a saved card. */
    private PrepaidActivity prepaid() {
        // The masked form of the saved card's number is what the first test expects to see on
        // screen.
        backend.signedIn("ana@example.rs", "1234").setCardData(
                new CardData("VISA", "411111******1111", "4111 11** **** 1111", "12/30", "tok-1", "1111", false));
        return open(new Intent(context(), PrepaidActivity.class));
    }

    @Test
    public void theTypedAmountIsHeldOnceTheBankApproves() {
        PrepaidActivity prepaid = prepaid();
        assertTrue(shows(prepaid, "4111 11** **** 1111"));
        ((EditText) prepaid.findViewById(R.id.amountInput)).setText("2000");
        prepaid.findViewById(R.id.payButton).performClick();
        // The first answer is a declined preauthorisation; the order already exists on the server
        // and is marked paid next.
        waitFor("the bank's refusal", () -> shows(prepaid, "Preauthorisation declined"));

        String order = backend.server.lastOrderId();
        // The assertion requires markPaid to succeed for the order that the pay click created.
        assertTrue(backend.server.markPaid(order));
        // The typed 2000 is shown with a dot for thousands and a comma for decimals, as 2.000,00
        // RSD.
        waitFor("the held amount", () -> shows(prepaid, "2.000,00 RSD is held on your card for fueling."));
        // The result intent hands the same order id back to the caller.
        assertEquals(order, shadowOf(prepaid).getResultIntent().getStringExtra("orderId"));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        PrepaidActivity prepaid = prepaid();
        // A click with the amount left empty must set the layout's error and create no order on
        // the server.
        prepaid.findViewById(R.id.payButton).performClick();
        assertEquals("Enter the amount to prepay.", String.valueOf(((TextInputLayout) prepaid.findViewById(R.id.amountLayout)).getError()));
        assertNull(backend.server.lastOrderId());
    }

    @Test
    public void withNoCardTheButtonLeadsHome() {
        NoCardsStartPrepaidActivity noCards = open(new Intent(context(), NoCardsStartPrepaidActivity.class));
        // The no-card screen's secondary button must start HomeActivity.
        noCards.findViewById(R.id.noCardsSecondaryButton).performClick();
        assertEquals(HomeActivity.class.getName(), waitForNext(noCards).getComponent().getClassName());
    }
}

/*
 * Tests the code screen that activates a loyalty card, and the SNNP offer screen that leads back
 * into it for payments. activate() first adds the card through the loyalty screens, so the server
 * issues a code to the card's phone. It then opens the activation screen in default mode and
 * submits that code, optionally after a wrong one. The screens are given the phone with spaces,
 * while lastCode looks it up with the spaces removed. The second test calls activate and then runs
 * the payment activation that the offer starts.
 */
package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.SnnpCardActivity;
import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The other version's loyalty card activation by the SMS code, and the SNNP offer that makes the card pay. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyActivationTest {
    @Rule
    public final Backend backend = new Backend();

    /** Adds the card on the server (its code goes to the card's phone), then activates it by that code. */
    private LoyaltyActivationActivity activate(boolean wrongCodeFirst) {
        LoyaltyCardActivity loyalty = Backend.open(LoyaltyCardActivity.getStartIntent(Backend.context()).putExtra("type", "loyalty_profile"));
        // waitForNext only lets the add screen finish and start its next screen; that intent is
        // dropped and the activation screen is opened directly below.
        Backend.waitForNext(LoyaltyCardTest.addCard(loyalty, "7000 0000 0000 0011", "+381 60 111 1111"));
        LoyaltyActivationActivity screen = Backend.open(new Intent(Backend.context(), LoyaltyActivationActivity.class)
                .putExtra("activationType", "loyaltyActivationDefault")
                .putExtra("parameterPhone", "+381 60 111 1111")
                .putExtra("parameterCardNumber", "7000 0000 0000 0011"));
        assertTrue(Backend.shows(screen, screen.getString(R.string.loyalty_activation_title)));
        if (wrongCodeFirst) {
            // A five-digit code the server did not issue; its refusal must appear before the real
            // code is tried.
            screen.binding.codeInput.setText("12345");
            screen.binding.submitButton.performClick();
            String wrong = screen.getString(R.string.activation_code_error);
            Backend.waitFor(wrong, () -> Backend.shows(screen, wrong));
        }
        screen.binding.codeInput.setText(backend.server.lastCode("+381601111111"));
        screen.binding.submitButton.performClick();
        // Finishing is the sign of success; a refused code leaves the screen open.
        Backend.waitFor("the screen to finish", screen::isFinishing);
        return screen;
    }

    @Test
    public void loyaltyCardIsActivatedByTheSmsCodeAfterAWrongOne() {
        DataManager data = backend.signedIn("ana@example.rs", "1234");
        LoyaltyActivationActivity screen = activate(true);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The stored number is the typed one with its spaces removed.
        assertEquals("7000000000000011", data.getLoyaltyCardData().getCardNumberMasked());
        assertTrue(data.getLoyaltyCardData().isPaymentPossible());
    }

    @Test
    public void snnpOfferRegistersTheLoyaltyCardForPayments() {
        DataManager data = backend.signedIn("ana@example.rs", "1234");
        activate(false);

        SnnpCardActivity offer = Backend.open(new Intent(Backend.context(), SnnpCardActivity.class));
        assertTrue(Backend.shows(offer, offer.getString(R.string.snnp_card_add)));
        offer.binding.addButton.performClick();
        Intent next = Backend.waitForNext(offer);
        // The offer must start the activation screen in payment mode, unlike the default mode used
        // by activate.
        assertEquals("loyaltyActivationPayment", next.getStringExtra("activationType"));
        LoyaltyActivationActivity screen = Backend.open(next);
        // activationUsername being set is the sign that the payment code was requested, so
        // lastCode below reads the new code and not the one from activate.
        Backend.waitFor("the payment code sent", () -> screen.activationUsername != null);

        screen.binding.codeInput.setText(backend.server.lastCode("+381601111111"));
        screen.binding.submitButton.performClick();
        Backend.waitFor("the screen to finish", screen::isFinishing);
        assertTrue(data.getLoyaltyCardData().isRegisteredAsPayment());
        // The first stored card is expected to be of type SNNP.
        assertEquals("SNNP", data.getAllCardsData().get(0).getCardType());
    }
}

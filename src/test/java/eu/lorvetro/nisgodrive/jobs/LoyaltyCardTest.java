/*
 * Walks a loyalty card through the profile: added with a number and phone, activated with the code
 * the server sent to that phone, confirmed in the success dialog, shown, and deleted. addCard is
 * the common step. It taps add on the loyalty screen, checks the type extra is passed on, fills
 * both fields and saves, then returns the add screen for the caller to follow. The second test
 * adds a card from the start intent outside the profile and ends on Home. The third feeds numbers
 * that are refused as too short, unknown, cancelled, or bound to another phone.
 */
package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.common.dialog.AppDialog;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.LoyaltyPaymentCardDialog;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A loyalty card is added, activated by the SMS code, shown and deleted from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardTest {
    @Rule
    public final Backend backend = new Backend();

    static AddLoyaltyCardActivity addCard(LoyaltyCardActivity loyalty, String number, String phone) {
        loyalty.findViewById(R.id.loyaltyCardAddButton).performClick();
        Intent next = Backend.waitForNext(loyalty);
        // The add screen must receive the loyalty screen's type extra unchanged.
        assertEquals("loyalty_profile", next.getStringExtra("type"));
        AddLoyaltyCardActivity add = Backend.open(next);
        ((EditText) add.findViewById(R.id.addLoyaltyCardNumber)).setText(number);
        ((EditText) add.findViewById(R.id.addLoyaltyCardPhone)).setText(phone);
        // Returns without waiting, so each caller waits either for the next screen or for an error
        // message.
        add.findViewById(R.id.addLoyaltyCardSaveButton).performClick();
        return add;
    }

    @Test
    public void addActivateShowAndDeleteLoyaltyCardFromProfile() {
        DataManager data = backend.signedIn("ana@example.rs", "1234");
        ProfileTab profile = new ProfileTab();

        // tap yields the intent of the screen the profile row starts, which open then runs.
        LoyaltyCardActivity loyalty = Backend.open(profile.tap(R.id.profileHomeLoyaltyLayout));
        AddLoyaltyCardActivity add = addCard(loyalty, "7000 0000 0000 0011", "+381 60 111 1111");
        Intent next = Backend.waitForNext(add);
        // Reached from the profile, the activation screen gets the loyalty activation type.
        assertEquals("activation_loyalty", next.getStringExtra("type"));
        ActivationActivity activation = Backend.open(next);
        ((EditText) activation.findViewById(R.id.activationInsertPin)).setText(backend.server.lastCode("+381601111111"));
        activation.findViewById(R.id.activationNextButton).performClick();
        // Waits until the stored card number is non-empty, which happens only once the activation
        // has been saved.
        Backend.waitFor("the activated card", () -> !data.getLoyaltyCardData().getCardNumberMasked().isEmpty());
        // Spaces are stripped before comparing, so the stored number passes whether it is grouped
        // or not.
        assertEquals("7000000000000011", data.getLoyaltyCardData().getCardNumberMasked().replace(" ", ""));
        Backend.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof AppDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmButton).performClick();
        // Confirming the success dialog must bring up the payment-card offer dialog; the next
        // test's card instead goes to Home.
        assertTrue("the SNNP offer", ShadowDialog.getLatestDialog() instanceof LoyaltyPaymentCardDialog);

        // The loyalty screen is opened again so that it shows the now-activated card.
        loyalty = Backend.open(profile.tap(R.id.profileHomeLoyaltyLayout));
        assertTrue(Backend.shows(loyalty, data.getLoyaltyCardData().getCardNumberMasked()));
        loyalty.findViewById(R.id.loyaltyCardDeleteButton).performClick();
        // Deleting goes through a confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogDeleteCardButton).performClick();
        // Copied to an effectively final local because loyalty is reassigned, and a lambda can
        // only capture effectively final variables.
        LoyaltyCardActivity shown = loyalty;
        Backend.waitFor("the card deleted", () -> shown.findViewById(R.id.loyaltyCardAddButton).getVisibility() == View.VISIBLE);
        // Deletion leaves the stored number as the empty string.
        assertEquals("", data.getLoyaltyCardData().getCardNumberMasked());
    }

    @Test
    public void cardThatCannotPayAddedAtSignUpGoesHomeOnConfirm() {
        backend.signedIn("ana@example.rs", "1234");
        AddLoyaltyCardActivity add = Backend.open(AddLoyaltyCardActivity.getStartIntent(Backend.context()));
        ((EditText) add.findViewById(R.id.addLoyaltyCardNumber)).setText("7000 0000 0000 0022");
        ((EditText) add.findViewById(R.id.addLoyaltyCardPhone)).setText("+381 60 222 2222");
        add.findViewById(R.id.addLoyaltyCardSaveButton).performClick();
        ActivationActivity activation = Backend.open(Backend.waitForNext(add));
        ((EditText) activation.findViewById(R.id.activationInsertPin)).setText(backend.server.lastCode("+381602222222"));
        activation.findViewById(R.id.activationNextButton).performClick();
        Backend.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof AppDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmButton).performClick();
        // Unlike the profile flow, confirming here starts Home.
        assertEquals(HomeActivity.class.getName(), Backend.waitForNext(activation).getComponent().getClassName());
    }

    @Test
    public void shortUnknownAndCancelledCardsAreRefused() {
        backend.signedIn("ana@example.rs", "1234");
        LoyaltyCardActivity loyalty = Backend.open(LoyaltyCardActivity.getStartIntent(Backend.context()).putExtra("type", "loyalty_profile"));
        // Twelve digits, against the sixteen of the accepted card.
        AddLoyaltyCardActivity add = addCard(loyalty, "7000 0000 0000", "+381 60 111 1111");
        Backend.waitFor("the length message", () -> Backend.shows(add, add.getString(R.string.loyalty_length_error)));
        // Each row pairs a number with the message the add screen must show for it; the 0022 card
        // is activated with a different phone in the previous test than the one typed here.
        String[][] cases = {{"7000 0000 0000 0099", add.getString(R.string.loyalty_notfound_error)},
                {"7000 0000 0000 0033", add.getString(R.string.loyalty_card_cancelled)},
                {"7000 0000 0000 0022", add.getString(R.string.loyalty_phone_error)}};
        for (String[] c : cases) {
            // Each case opens a new add screen from the same loyalty screen, so a message left by
            // an earlier case can't satisfy this wait.
            AddLoyaltyCardActivity a = addCard(loyalty, c[0], "+381 60 111 1111");
            Backend.waitFor(c[1], () -> Backend.shows(a, c[1]));
            // Save must be enabled again after a refusal.
            assertTrue(a.findViewById(R.id.addLoyaltyCardSaveButton).isEnabled());
        }
    }
}

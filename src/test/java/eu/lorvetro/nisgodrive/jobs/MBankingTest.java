/*
 * Drives the bank choice screen for m-banking payments, whose bank list depends on the boolean
 * mbanking_type extra: false lists banks for persons, true lists banks for companies. The main
 * test opens the info screen and comes back. It picks a bank by its row text and expects a view
 * intent to that bank's payment address carrying the server's last order id. It then presses the
 * same button twice to check the payment: first while unpaid, then after the server marks the
 * order paid. Other tests cover recreation after the bank app was opened, paying with no bank
 * chosen, and the info screen leading a company on.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.shows;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.mbanking.choose.ChooseMBankingActivity;
import eu.lorvetro.nisgodrive.ui.mbanking.info.InfoMBankingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The other version's m-banking (IPS) payment: choose a bank, pay in its app, the payment is checked. */
@RunWith(RobolectricTestRunner.class)
public class MBankingTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * The boolean extra selects the company banks when true.
     */
    private ChooseMBankingActivity choose(boolean company) {
        backend.signedIn("ana@example.rs", "1234");
        return Backend.open(new Intent(Backend.context(), ChooseMBankingActivity.class).putExtra("mbanking_type", company));
    }

    @Test
    public void personPaysInTheChosenBanksAppAndThePaymentIsChecked() {
        ChooseMBankingActivity screen = choose(false);
        waitFor("the banks", () -> shows(screen, "Banka Sever"));
        assertTrue(shows(screen, "Banka Jug"));
        // A bank for companies must not be listed for a person.
        assertFalse(shows(screen, "Banka Jug za firme"));

        screen.binding.secondaryButton.performClick();
        InfoMBankingActivity info = Backend.open(shadowOf(screen).getNextStartedActivity());
        assertTrue(shows(info, "Paying in your bank app"));
        // Opened from the choose screen, info shows no next button; the last test covers the case
        // that does.
        assertEquals(View.GONE, info.binding.nextButton.getVisibility());
        // Back to the choose screen, which the rest of the test keeps using.
        Backend.back(screen);

        // Rows are matched by text, not position, so the test doesn't depend on the list's order.
        for (int i = 0; i < screen.binding.bankList.getChildCount(); i++) {
            TextView row = (TextView) screen.binding.bankList.getChildAt(i);
            if (row.getText().toString().equals("Banka Sever")) row.performClick();
        }
        screen.binding.primaryButton.performClick();
        Intent bankApp = Backend.waitForNext(screen);
        assertEquals(Intent.ACTION_VIEW, bankApp.getAction());
        // The order id in the bank address must be the one the server created for this payment.
        assertEquals("https://m.banka-sever.example/fl/ips?orderId=" + backend.server.lastOrderId(), bankApp.getDataString());

        String unpaid = screen.getString(R.string.mbanking_not_paid);
        // Once the bank app intent has gone out, the primary button checks the payment instead of
        // opening the app again.
        screen.binding.primaryButton.performClick();
        waitFor(unpaid, () -> shows(screen, unpaid));
        assertFalse(screen.isFinishing());

        // Marks the order paid on the server, so the next check succeeds.
        backend.server.markPaid(backend.server.lastOrderId());
        screen.binding.primaryButton.performClick();
        waitFor("the screen to finish", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aRecreatedScreenDoesNotOpenTheBankAppAgain() {
        backend.signedIn("ana@example.rs", "1234");
        // Built with an ActivityController instead of Backend.open so the test can recreate it.
        ActivityController<ChooseMBankingActivity> controller = Robolectric.buildActivity(ChooseMBankingActivity.class,
                new Intent(Backend.context(), ChooseMBankingActivity.class).putExtra("mbanking_type", false)).setup();
        ChooseMBankingActivity screen = controller.get();
        waitFor("the banks", () -> shows(screen, "Banka Sever"));
        screen.binding.bankList.getChildAt(0).performClick();
        screen.binding.primaryButton.performClick();
        assertEquals(Intent.ACTION_VIEW, Backend.waitForNext(screen).getAction());

        // recreate destroys the activity and builds a new instance, which must still know that the
        // bank app was already opened.
        ChooseMBankingActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No second view intent may be started after recreation.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(shows(again, again.getString(R.string.mbanking_check_payment)));
    }

    @Test
    public void payingNeedsAChosenBank() {
        ChooseMBankingActivity screen = choose(false);
        waitFor("the banks", () -> shows(screen, "Banka Sever"));
        screen.binding.primaryButton.performClick();
        String choose = screen.getString(R.string.mbanking_choose_bank);
        waitFor(choose, () -> shows(screen, choose));
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);
    }

    @Test
    public void infoLeadsACompanyOnToItsBanks() {
        backend.signedIn("ana@example.rs", "1234");
        InfoMBankingActivity info = Backend.open(new Intent(Backend.context(), InfoMBankingActivity.class)
                .putExtra("should_show_next", true).putExtra("mbanking_type", true));
        assertTrue(shows(info, "Paying in your bank app"));
        info.binding.nextButton.performClick();
        // Info finishes itself as it starts the choose screen.
        assertTrue(info.isFinishing());
        ChooseMBankingActivity screen = Backend.open(shadowOf(info).getNextStartedActivity());
        waitFor("the company's banks", () -> shows(screen, "Banka Jug za firme"));
        assertFalse(shows(screen, "Banka Sever"));
    }
}

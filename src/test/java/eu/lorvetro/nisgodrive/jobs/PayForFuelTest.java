/*
 * Tests the fuel purchase screen by screen: home's buy-fuel button, the PIN screen, the pump scan,
 * fueling, and the end of fueling with its payment result. Every following screen is taken from
 * the intent the previous one started and then opened by hand. The @Before method sets up a
 * signed-in session with a PIN, a card and camera and location permissions, and binds the
 * root-check service. backend.server plays the pump and payment side through lastOrderId,
 * finishFueling and markPaid. The helpers chain toScan, then startFueling, then fuelAndPay, so
 * each test starts at the step it needs; other tests cover wrong PINs, bad codes, a double decode
 * and cancelling.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.widget.EditText;

import com.darvin.security.IIsolatedService;
import com.darvin.security.IsolatedService;
import com.google.zxing.*;
import com.journeyapps.barcodescanner.*;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.*;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinActivity;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedActivity;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.*;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingActivity;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pay for fuel, from the home screen's buy-fuel button to the payment result. */
@RunWith(RobolectricTestRunner.class)
public class PayForFuelTest {
    /**
     * A pump QR payload written with single quotes, which scan() turns into double quotes. %s is
     * the pump value filled in by String.format: "1" runs the pump, and "9" leads to the
     * scan-failed screen.
     */
    private static final String PUMP = "{'company':'1000','pj':'P101','naziv':'Beograd Autokomanda','adresa':'Bulevar oslobodjenja 1',"
            + "'mesto':'Beograd','lat':'44.7866','lon':'20.4489','fp':'%s'}";

    @Rule
    public final Backend backend = new Backend();
    private DataManager dataManager;
    private IIsolatedService rootCheck;

    @Before
    public void signedInWithPinAndCard() throws Exception {
        // The session's DataManager, kept so tests can set and read its state directly.
        dataManager = backend.signedIn("ana@example.rs", "1234");
        dataManager.setPinCreated(true);
        // Stores card data for the session before any test opens a screen.
        dataManager.setCardData(new CardData("VISA", "411111******1111", "4111 11** **** 1111", "12/30", "tok-1", "1111", false));
        Application app = (Application) context();
        // Grants camera and both location permissions ahead of time, so no permission request
        // interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Creates the isolated service and binds to it once, to get the expected root-check
        // answer; asInterface on a local binder returns that service itself.
        rootCheck = IIsolatedService.Stub.asInterface(Robolectric.setupService(IsolatedService.class).onBind(null));
    }

    /** Opens home as the launcher would for this session; its root check runs through the bound service. */
    private HomeActivity home() throws Exception {
        HomeActivity home = open(HomeActivity.getStartIntent(context()));
        // Waits until HomeActivity has bound the root-check service.
        waitFor("the root check", () -> !shadowOf((Application) context()).getBoundServiceConnections().isEmpty());
        shadowOf(Looper.getMainLooper()).idle(); // delivers the service's binder to HomeActivity's connection
        // The rooted flag stored by home must equal what the service itself reports.
        assertEquals(rootCheck.isMagiskPresent(), dataManager.getIsRooted());
        return home;
    }

    private static void enterPin(EnterPinActivity pin, String digits) {
        ((EditText) pin.findViewById(R.id.enterPinInsertPin)).setText(digits);
        // Submits immediately after typing, as the user would.
        pin.findViewById(R.id.enterPinNextButton).performClick();
    }

    /** Home → buy fuel → the right PIN → the scan screen. */
    private ScanCodeActivity toScan() throws Exception {
        HomeActivity home = home();
        // The fab is the buy-fuel button.
        home.findViewById(R.id.fab).performClick();
        EnterPinActivity pin = open(waitForNext(home));
        enterPin(pin, "1234");
        ScanCodeActivity scan = open(waitForNext(pin));
        // A correct PIN leaves a fueling token in the session.
        assertFalse(dataManager.getFuelingToken().isEmpty());
        return scan;
    }

    /** Scans pump 1 and returns the fueling screen once the pump runs and the order id is in. */
    private StartFuelingActivity startFueling() throws Exception {
        ScanCodeActivity scan = toScan();
        scan(scan, String.format(PUMP, "1"));
        StartFuelingActivity fueling = open(waitForNext(scan));
        // lastOrderId is null until the pump order exists, hence the null check; the order id
        // saved by the app must match the server's.
        waitFor("the order id", () -> backend.server.lastOrderId() != null
                && backend.server.lastOrderId().equals(dataManager.getOrderId().getOrderId()));
        return fueling;
    }

    /** Fuels 30 l at pump 1 and pays; returns the screen the payment leads to. */
    private Intent fuelAndPay(boolean paid) throws Exception {
        StartFuelingActivity fueling = startFueling();
        String orderId = backend.server.lastOrderId();
        // 30 litres at the order's pump; finishFueling reports whether the server accepted the
        // finish.
        assertTrue(backend.server.finishFueling(orderId, 30));
        FuelingEndedActivity ended = open(waitForNext(fueling));
        // The total for the 30 l, 5970.00 RSD, which works out to 30 × 199.00.
        assertTrue(shows(ended, "5970.00 RSD"));
        // Whether the server marks the order paid decides which result screen the pay tap leads
        // to.
        if (paid) backend.server.markPaid(orderId);
        ended.findViewById(R.id.fuelingEndedPayButton).performClick();
        return waitForNext(ended);
    }

    /** Hands the scan screen a decoded code the way the scanner's decoder thread does. */
    private static void scan(ScanCodeActivity scan, String code) throws Exception {
        // The BarcodeView's private resultHandler is the handler the decoder posts results to;
        // reflection is used to reach it.
        BarcodeView view = ((DecoratedBarcodeView) scan.findViewById(R.id.scanLayoutSurface)).getBarcodeView();
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        // A QR result with no raw bytes or points, and a BarcodeResult with no source data.
        BarcodeResult result = new BarcodeResult(new Result(code.replace('\'', '"'), null, null, BarcodeFormat.QR_CODE), null);
        // The same message the decoder sends on success; idling the main looper then runs it as a
        // real decode would.
        Message.obtain((Handler) handler.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares only the target class name of the started intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void declinedPaymentShowsUnsuccessful() throws Exception {
        Intent next = fuelAndPay(false);
        assertOpens(UnsuccessfulPaymentActivity.class, next);
        UnsuccessfulPaymentActivity declined = open(next);
        assertTrue(shows(declined, context().getString(R.string.unsuccessful_payment_title)));
        // Try again leads back to the end-of-fueling screen.
        declined.findViewById(R.id.unsuccessfulPaymentTryAgainButton).performClick();
        assertOpens(FuelingEndedActivity.class, waitForNext(declined));
        shadowOf(Looper.getMainLooper()).idle(); // a user's next tap comes after the click guard is lifted
        declined.findViewById(R.id.unsuccessfulPaymentHomeButton).performClick();
        assertOpens(HomeActivity.class, waitForNext(declined));
    }

    @Test
    public void paidPaymentTakesTheSurveyAndGoesHome() throws Exception {
        Intent next = fuelAndPay(true);
        assertOpens(SuccessfulPaymentActivity.class, next);
        // The parcelled fueling data carries the server's order id as its transaction id.
        FuelingEndedData data = Parcels.unwrap(next.getParcelableExtra("fuelingData"));
        assertEquals(backend.server.lastOrderId(), data.getTransactionId());
        SuccessfulPaymentActivity paid = open(next);
        // The litres fuelled, 30, are shown as "30.0l".
        assertTrue(shows(paid, "30.0l"));
        paid.findViewById(R.id.successfulPaymentSmileyHappy).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // a tap a frame later: the same frame's taps are one
        ((EditText) paid.findViewById(R.id.successfulPaymentComment)).setText("Quick");
        paid.findViewById(R.id.successfulPaymentFinishContainer).performClick();
        assertOpens(HomeActivity.class, waitForNext(paid));
        // Finishing the survey shows no default error.
        assertFalse(shows(paid, context().getString(R.string.default_error)));
    }

    @Test
    public void buyFuelNeedsPinAndCardAndAsksThePinOnlyWithoutALiveToken() throws Exception {
        HomeActivity home = home();
        // Without a PIN the buy-fuel button only shows an error.
        dataManager.setPinCreated(false);
        home.findViewById(R.id.fab).performClick();
        waitFor("the no-PIN error", () -> shows(home, context().getString(R.string.pin_not_created_error)));
        dataManager.setPinCreated(true);
        // With no cards it only shows the no-card error; the next assertion checks that neither
        // tap started a screen.
        dataManager.resetNumberOfCards();
        home.findViewById(R.id.fab).performClick();
        waitFor("the no-card error", () -> shows(home, context().getString(R.string.no_cards_error)));
        assertNull(shadowOf(home).getNextStartedActivity());

        dataManager.incrementNumberOfCards();
        // With a card but a stale token, the button asks for the PIN first.
        dataManager.setFuelingToken("stale");
        home.findViewById(R.id.fab).performClick();
        Intent next = waitForNext(home);
        assertOpens(EnterPinActivity.class, next);
        enterPin(open(next), "1234");
        assertOpens(ScanCodeActivity.class, waitForNext(home));
        // The PIN just entered leaves a live token, so this tap goes straight to the scan screen.
        home.findViewById(R.id.fab).performClick();
        assertOpens(ScanCodeActivity.class, waitForNext(home));
    }

    @Test
    public void wrongPinWarnsOnTheSecondAndSignsOutOnTheThird() throws Exception {
        // Opened directly, without home, for the PIN check alone.
        EnterPinActivity pin = open(EnterPinActivity.getStartIntent(context()));
        String warning = context().getString(R.string.enter_pin_warning);
        enterPin(pin, "9999");
        waitFor("the wrong-PIN error", () -> shows(pin, context().getString(R.string.pin_error)));
        assertFalse(shows(pin, warning));
        // Each wrong PIN increments the attempt counter; the warning appears only from the second
        // attempt.
        assertEquals(1, dataManager.getPinAttempts());
        enterPin(pin, "9999");
        waitFor("the last-try warning", () -> shows(pin, warning));
        assertEquals(2, dataManager.getPinAttempts());
        enterPin(pin, "9999");
        // The third wrong PIN signs the user out: the card count goes to 0 and the fueling token
        // is cleared.
        assertOpens(LogInActivity.class, waitForNext(pin));
        assertEquals(0, dataManager.getNumberOfCards());
        assertTrue(dataManager.getFuelingToken().isEmpty());
    }

    @Test
    public void unreadableCodeIsIgnoredAndUnknownPumpFailsTheScanAndScansAgain() throws Exception {
        ScanCodeActivity scan = toScan();
        scan(scan, "not a pump code");
        // A code that isn't a pump payload starts nothing and leaves the scan screen open.
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());
        scan(scan, String.format(PUMP, "9"));
        StartFuelingActivity fueling = open(waitForNext(scan));
        // Fueling opens for pump 9 and then itself starts the scan-failed screen.
        Intent failed = waitForNext(fueling);
        assertOpens(ScanFailedActivity.class, failed);
        // The failure reason is passed as an int extra, here 1.
        assertEquals(1, failed.getIntExtra(ScanFailedActivity.SCAN_FAILED_REASON_ARG, -1));
        ScanFailedActivity failure = open(failed);
        failure.findViewById(R.id.scan_failed_button).performClick();
        // Returns the failure screen's result code with no data to the fueling screen, as the
        // framework would.
        shadowOf(fueling).receiveResult(failed, shadowOf(failure).getResultCode(), null);
        // After a failed scan, the fueling screen starts the scan again.
        assertOpens(ScanCodeActivity.class, waitForNext(fueling));
    }

    @Test
    public void twoDecodesOfThePumpCodeStartFuelingOnce() throws Exception {
        ScanCodeActivity scan = toScan();
        scan(scan, String.format(PUMP, "1"));
        scan(scan, String.format(PUMP, "1")); // continuous decoding reads the code again before the screen is gone
        assertOpens(StartFuelingActivity.class, waitForNext(scan));
        // After the single fueling start there is no second started intent.
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void cancelStopsThePumpOrderAndGoesHome() throws Exception {
        StartFuelingActivity fueling = startFueling();
        String orderId = backend.server.lastOrderId();
        // Cancelling the pump order returns to home.
        fueling.findViewById(R.id.startFuelingCancelContainer).performClick();
        assertOpens(HomeActivity.class, waitForNext(fueling));
        // A cancelled order can no longer be paid (nor its pump end).
        waitFor("the order cancelled", () -> !backend.server.markPaid(orderId));
        // A cancelled order cannot be finished either.
        assertFalse(backend.server.finishFueling(orderId, 10));
    }
}

/*
 * Exercises Home's offers, bills and profile tabs. Each tab is reached by clicking its button and
 * then letting the main looper run. home() signs a user in and grants location permissions before
 * Home is created. firstRow waits until a list has an adapter, at least one item and a laid-out
 * child before returning that child. The bills test first creates a paid fueling by talking to the
 * server's socket directly with the user's access token, so the bills tab has a row to list. The
 * offers and bills tests then follow the intent Home starts into the detail screen and check what
 * it shows.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.context;
import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.shows;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static eu.lorvetro.nisgodrive.Backend.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.bills.BillDetailsActivity;
import eu.lorvetro.nisgodrive.ui.offers.OffersActivity;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tabs besides the map (offers, bills, profile), each opened by its tab button. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Rule
    public final Backend backend = new Backend();

    /** A signed-in user's home screen, as the launcher leaves it. */
    static HomeActivity home(Backend backend) {
        backend.signedIn("ana@example.org", "1234");
        // Granted on the application before Home is created, so the permission state is already
        // set when the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return open(HomeActivity.getStartIntent(context()));
    }

    /** Taps a tab button; the tab's fragment is in place once the main looper has run. */
    static void tab(HomeActivity home, int button) {
        home.findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View firstRow(RecyclerView list) {
        // All three checks are needed: an adapter with items but no laid-out child views yet would
        // make getChildAt(0) return null.
        waitFor("a first row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void offersTabListsTheOffersAndOneOpensWithItsBarcode() {
        HomeActivity home = home(backend);
        tab(home, R.id.navigation_notifications);

        // Clicks the first offer's card; the title asserted next is read from Home's list, since
        // the detail screen is not open yet.
        firstRow(home.findViewById(R.id.recycler_view)).findViewById(R.id.cardBackground).performClick();
        assertTrue(shows(home, "Free coffee with 30 l"));
        // waitForNext gives the intent Home started, and open turns it into a running
        // OffersActivity.
        OffersActivity offer = open(waitForNext(home));

        assertTrue(shows(offer, "Diesel week"));
        assertTrue(shows(offer, "31.12.2027."));
        // The barcode view must hold a BitmapDrawable with a bitmap; any other drawable type fails
        // the cast.
        assertNotNull(((BitmapDrawable) offer.barcode.getDrawable()).getBitmap());
    }

    @Test
    public void billsTabListsAPaidFuelingAndOpensItsBill() throws Exception {
        HomeActivity home = home(backend);
        // The fueling is created after Home is open but before the bills tab is tapped.
        paidFueling(backend, App().getAccessToken().getToken(), 20);
        tab(home, R.id.navigation_bills);

        View row = firstRow(home.findViewById(R.id.bills_recycler_view));
        assertTrue(shows(home, "Beograd Autokomanda, Bulevar oslobodjenja 1"));
        row.findViewById(R.id.bill_details_button).performClick();
        BillDetailsActivity bill = open(waitForNext(home));

        assertTrue(shows(bill, "EURODIZEL"));
        // String.format uses the default locale, so 20.0 becomes "20.00" where the decimal mark is
        // a point and "20,00" where it is a comma; the screen's text must be formatted the same
        // way to match.
        assertTrue(shows(bill, String.format("%.2f", 20.0)));
        assertTrue(shows(bill, String.format("%.2f", 199.0)));
    }

    @Test
    public void profileTabShowsTheUserAndOpensTheirData() {
        HomeActivity home = home(backend);
        // Profile data is stored before the tab is opened, so the tab has the name to show.
        App().setUserRest("Ana Anic", "+381601111111", "Beograd", "01.01.1990");
        tab(home, R.id.navigation_profile);

        assertTrue(shows(home, "Ana Anic"));
        home.findViewById(R.id.profileHomeInfoContainer).performClick();
        assertEquals(UserProfileActivity.class.getName(), waitForNext(home).getComponent().getClassName());
    }

    /**
     * App is not imported in this file, so the class is named in full here; the method returns its
     * DataManager.
     */
    private static eu.lorvetro.nisgodrive.data.DataManager App() {
        return eu.lorvetro.nisgodrive.App.getDataManager();
    }

    /**
     * Stands in for a finished, paid fueling at pump 1 of the first station: what the pump, the
     * bank and an earlier session of the app leave on the backend (the fueling job tests the app's part).
     */
    static void paidFueling(Backend backend, String token, double liters) throws Exception {
        // The bearer token goes in the socket handshake's Authorization header, so the server ties
        // the fueling to the signed-in user.
        IO.Options options = IO.Options.builder()
                .setExtraHeaders(Collections.singletonMap("Authorization", Collections.singletonList("Bearer " + token))).build();
        Socket socket = IO.socket(eu.lorvetro.nisgodrive.utils.Constants.SOCKET_BASE_URL, options);
        BlockingQueue<JSONObject> replies = new LinkedBlockingQueue<>();
        // Both events feed one queue, and each step below takes the next reply in turn, so the
        // order of emits and polls must match the order of the server's replies.
        socket.on("response", a -> replies.add((JSONObject) a[0])).on("orderId", a -> replies.add((JSONObject) a[0]));
        socket.connect();
        try {
            socket.emit("checkPIN", new JSONObject().put("pin", "1234"));
            // poll returns null after 10 seconds without a reply, and getString on it then throws
            // a NullPointerException, failing the test.
            String fuelingToken = replies.poll(10, TimeUnit.SECONDS).getString("fuelingToken");
            socket.emit("startFueling", new JSONObject().put("fuelingToken", fuelingToken).put("siteId", "P101")
                    .put("companyCode", "1000").put("fpId", "1"));
            String orderId = replies.poll(10, TimeUnit.SECONDS).getString("orderId");
            // The reply that follows the finished fueling is taken off the queue unread, so the
            // next poll gets the payment answer.
            assertTrue(backend.server.finishFueling(orderId, liters));
            replies.poll(10, TimeUnit.SECONDS);
            assertTrue(backend.server.markPaid(orderId));
            socket.emit("initPayment", new JSONObject().put("creditCardNumber", "411111******1111").put("creditCardName", "VISA"));
            // After markPaid, the reply to initPayment must report the status Paid under results.
            assertEquals("Paid", replies.poll(10, TimeUnit.SECONDS).getJSONObject("results").getString("status"));
        } finally {
            // Closed in finally so a failed step doesn't leave the socket connected.
            socket.close();
        }
    }
}

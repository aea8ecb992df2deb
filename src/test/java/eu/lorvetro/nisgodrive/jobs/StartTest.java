/*
 * Tests launch SplashActivity with a launcher intent and read which activity it starts, after
 * setting session state in the app's DataManager through backend.signedIn or its setters. A full
 * session leads home with a renewed token. No token, an unfinished sign-up or an expired token
 * lead to login, and the expired case also clears the token and the sign-up flag. Terms withdrawn
 * on the server lead to a dialog that must be confirmed and then the agreement screen.
 * declineTerms withdraws the terms through the app's own agreement socket service, which is driven
 * by a lifecycle the helper controls.
 */
package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.AgreementService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.AgreementEvent;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashActivity;

import io.reactivex.subscribers.TestSubscriber;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's splash routes to login, or renews the session's token and opens home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit builds a new test instance for every test, so each test starts with its own Backend.
     */
    @Rule
    public final Backend backend = new Backend();

    private static SplashActivity launch() {
        // The MAIN/LAUNCHER intent matches a start from the launcher; setup takes the activity
        // through create, start and resume so the splash logic runs.
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static String nextScreen(SplashActivity splash) {
        return Backend.waitForNext(splash).getComponent().getClassName();
    }

    @Test
    public void splashWithSessionRenewsTheTokenAndOpensHome() {
        DataManager dm = backend.signedIn("ana@example.org", "1234");
        // The token is kept so the check after launch can show that it was replaced.
        String old = dm.getAccessToken().getToken();

        assertEquals(HomeActivity.class.getName(), nextScreen(launch()));
        // A different token means the splash renewed it with the server before opening home.
        assertNotEquals(old, dm.getAccessToken().getToken());
        // Opened from a notification, home gets its type.
        Intent fromNotification = new Intent(Backend.context(), SplashActivity.class).putExtra("argNotificationType", 3);
        // The notification type 3 has to reach the intent for home unchanged; the default of -1
        // would show that the extra was dropped.
        assertEquals(3, Backend.waitForNext(Robolectric.buildActivity(SplashActivity.class, fromNotification).setup().get()).getIntExtra("argNotificationType", -1));
    }

    @Test
    public void splashWithoutACompleteSessionOpensLogin() {
        DataManager dm = App.getDataManager();
        SplashActivity noToken = launch();
        // Two seconds of main-looper time let any posted or delayed navigation run before the
        // started activity is read directly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LogInActivity.class.getName(), shadowOf(noToken).getNextStartedActivity().getComponent().getClassName());

        // A token from a sign-up that never finished: no renewal, login again.
        dm.setAccessToken(backend.server.registeredUser("ana@example.org", "Ana", "1234"));
        dm.setUserLogin(true);
        // Login is flagged but sign-up is not complete, and with that the splash goes to login
        // without renewing the token.
        dm.setSignupComplete(false);
        SplashActivity unfinished = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LogInActivity.class.getName(), shadowOf(unfinished).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWithAnExpiredTokenClearsTheSessionAndOpensLogin() {
        DataManager dm = App.getDataManager();
        // Both flags are set, so only the token decides; the splash cannot renew this one and
        // sends the user to login.
        dm.setAccessToken("expired");
        dm.setSignupComplete(true);
        dm.setUserLogin(true);

        assertEquals(LogInActivity.class.getName(), nextScreen(launch()));
        // The failed renewal clears the token and also resets the sign-up flag.
        assertNull(dm.getAccessToken().getToken());
        assertFalse(dm.getSignupComplete());
    }

    @Test
    public void splashWithTermsNotAcceptedShowsTheAgreementDialogThenTheAgreement() {
        backend.signedIn("ana@example.org", "1234");
        // The terms are withdrawn on the server after sign-in, so the splash finds them not
        // accepted.
        declineTerms();

        SplashActivity splash = launch();
        // The agreement screen starts only after the splash's dialog is confirmed.
        SignUpTest.confirmDialog();

        Intent next = Backend.waitForNext(splash);
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        // This type value tells the agreement screen it was opened from the splash.
        assertEquals("AGREEMENT_FROM_SPLASH", next.getStringExtra("type"));
        assertTrue(splash.isFinishing());
        // Passes when the flag is either null or false.
        assertNotEquals(Boolean.TRUE, App.getDataManager().getAgreementAccepted());
    }

    /** The signed-in user withdraws the terms (as from another device), over the app's own service. */
    private static void declineTerms() {
        // The socket follows this registry instead of an activity: it connects after Started is
        // pushed and closes on Destroyed.
        LifecycleRegistry lifecycle = new LifecycleRegistry(0L);
        RequestResponseSocket<AgreementService> socket = SocketClient.getUpdateAgreementService(App.getApp(), lifecycle);
        // Both subscribers attach before the connection starts, so neither the open event nor the
        // reply can be missed.
        TestSubscriber<?> replies = socket.getResponseService().observeUpdateTerms().test();
        TestSubscriber<SocketIoEvent> events = socket.getRequestService().observeWebSocketEvent()
                .filter(e -> e instanceof SocketIoEvent.OnConnectionOpened).test();
        Robolectric.buildActivity(android.app.Activity.class).setup();
        lifecycle.onNext(LifecycleState.Started.INSTANCE);
        // The request is sent only after the connection has opened.
        Backend.waitFor("the agreement socket", () -> events.valueCount() > 0);
        // The update carries false as its last argument, which withdraws acceptance of the terms.
        socket.getRequestService().updateTerms(new AgreementEvent(null, null, false));
        Backend.waitFor("the agreement reply", () -> replies.valueCount() > 0);
        // Destroyed closes the socket so it does not stay open after the helper returns.
        lifecycle.onNext(LifecycleState.Destroyed.INSTANCE);
    }
}

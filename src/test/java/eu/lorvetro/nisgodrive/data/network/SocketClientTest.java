/*
 * Each test builds one socket pair from SocketClient on a lifecycle registry it drives itself. It
 * subscribes to the reply stream before starting that lifecycle, waits for the connection-opened
 * event, then sends one request. It checks the parsed reply and, where it can, the server's state.
 * The registry is destroyed after every test.
 */
package eu.lorvetro.nisgodrive.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.data.refactored_services.InitSignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.SignUpService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitSignInEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpEvent;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own socket path (SocketClient's services on the Scarlet stand-in) against the backend
 * stand-in: a request reaches the server, its reply comes back parsed on the "response" channel,
 * and the connection closes when the lifecycle stops.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
    @Rule
    public final Backend backend = new Backend();
    /**
     * A new registry for each test, since JUnit makes a fresh instance of the class per test
     * method.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(0L);

    @Before
    public void setUp() {
        // The app's sockets are open while the application is in the foreground.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        // The Backend rule wraps this method, so the registry is destroyed while the server is
        // still up; the rule stops the server afterwards.
        lifecycle.onNext(LifecycleState.Destroyed.INSTANCE);
    }

    /**
     * The subscriber is attached at call time, so it only counts events the stream delivers after
     * this call; waitFor idles the main looper between checks for up to 300 rounds of 50 ms.
     */
    private static void await(io.reactivex.Flowable<SocketIoEvent> events, Class<? extends SocketIoEvent> type) {
        TestSubscriber<SocketIoEvent> seen = events.filter(type::isInstance).test();
        Backend.waitFor(type.getSimpleName(), () -> seen.valueCount() > 0);
    }

    @Test
    public void signUpSendsTheCodeAndTheReplyArrivesParsed() {
        RequestResponseSocket<SignUpService> socket = SocketClient.getSignUpService(App.getApp(), lifecycle);
        TestSubscriber<SuccessResponse<Object>> replies = socket.getResponseService().observeSignUp().test();
        lifecycle.onNext(LifecycleState.Started.INSTANCE);
        // Sending waits for the open event, because a send on a closed connection returns false,
        // as the end of this test shows.
        await(socket.getRequestService().observeWebSocketEvent(), SocketIoEvent.OnConnectionOpened.class);

        // The boolean only reports the hand-off to the socket, true here and false once closed;
        // the server's answer comes on the reply stream.
        assertTrue(socket.getRequestService().signUp(new SignUpEvent("ana@example.org")));

        // awaitCount blocks this thread until one reply has arrived, since replies come on another
        // thread.
        replies.awaitCount(1);
        assertEquals("Success", replies.values().get(0).getType());
        // A code stored for the address shows that the request reached the server itself.
        assertNotNull(backend.server.lastCode("ana@example.org"));

        lifecycle.onNext(LifecycleState.Stopped.INSTANCE);
        // After Stopped, the test waits for the closed event before checking that a send is
        // refused.
        await(socket.getRequestService().observeWebSocketEvent(), SocketIoEvent.OnConnectionClosed.class);
        assertFalse(socket.getRequestService().signUp(new SignUpEvent("ana@example.org")));
    }

    @Test
    public void initSignInOfAnUnknownUserComesBackAsAnError() {
        RequestResponseSocket<InitSignInService> socket = SocketClient.getInitSignInService(App.getApp(), lifecycle);
        TestSubscriber<SuccessResponse<Object>> replies = socket.getResponseService().observeInitSignIn().test();
        lifecycle.onNext(LifecycleState.Started.INSTANCE);
        await(socket.getRequestService().observeWebSocketEvent(), SocketIoEvent.OnConnectionOpened.class);

        assertTrue(socket.getRequestService().initSignIn(new InitSignInEvent("nobody@example.org")));

        replies.awaitCount(1);
        // An unknown address gets an error reply carrying code 3 instead of a reply of type
        // Success.
        assertEquals(Integer.valueOf(3), replies.values().get(0).getError().getErrorCode());
    }
}

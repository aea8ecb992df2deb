/*
 * Declares a Scarlet Socket.IO service that opens sign-in with an InitSignInEvent. It receives the
 * replies to that event together with connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitSignInEvent;

import io.reactivex.Flowable;

public interface InitSignInService {
    /**
     * ResendInitSignInService declares the same method with the same event type, so both
     * interfaces emit an identical outgoing message.
     */
    @Send
    boolean initSignIn(InitSignInEvent event);

    /**
     * The replies to initSignIn. Their payload is left as Object.
     */
    @Receive
    Flowable<SuccessResponse<Object>> observeInitSignIn();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

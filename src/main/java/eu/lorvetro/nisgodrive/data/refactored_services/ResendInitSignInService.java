/*
 * Declares a Scarlet Socket.IO service that resends the sign-in start. It sends the same
 * InitSignInEvent as InitSignInService but reads replies through observeResendSignIn.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitSignInEvent;

import io.reactivex.Flowable;

public interface ResendInitSignInService {
    @Send
    boolean initSignIn(InitSignInEvent event);

    /**
     * Replies carry an Object payload, so no fields are mapped from them.
     */
    @Receive
    Flowable<SuccessResponse<Object>> observeResendSignIn();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

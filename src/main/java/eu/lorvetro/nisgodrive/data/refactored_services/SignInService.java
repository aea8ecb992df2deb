/*
 * Declares a Scarlet Socket.IO service for signing in with a SignInEvent. Replies are SignInDto
 * wrapped in SuccessResponseWithToken, and connection events stream separately.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.pin.SignInDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignInEvent;

import io.reactivex.Flowable;

public interface SignInService {
    @Send
    boolean signIn(SignInEvent event);

    /**
     * This service and the renew and version services are the only ones whose replies use the
     * WithToken wrapper.
     */
    @Receive
    Flowable<SuccessResponseWithToken<SignInDto>> observeSignIn();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

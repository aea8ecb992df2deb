/*
 * Declares a Scarlet Socket.IO service that starts sign-up with a SignUpEvent. It receives untyped
 * replies and connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpEvent;

import io.reactivex.Flowable;

public interface SignUpService {
    @Send
    boolean signUp(SignUpEvent event);

    /**
     * The reply stream shares its name with the phone-number sign-up services but is bound to this
     * interface.
     */
    @Receive
    Flowable<SuccessResponse<Object>> observeSignUp();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

/*
 * Declares a Scarlet Socket.IO service for signing up with a phone number. A
 * SignUpWithPhoneNumberEvent goes out, and replies and connection events arrive on separate
 * streams.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpWithPhoneNumberEvent;

import io.reactivex.Flowable;

public interface PhoneNumberSignUpService {
    @Send
    boolean signUpWithPhoneNumber(SignUpWithPhoneNumberEvent event);

    /**
     * The reply payload is typed Object, so only the wrapper is mapped to a type.
     */
    @Receive
    Flowable<SuccessResponse<Object>> observeSignUp();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

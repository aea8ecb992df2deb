/*
 * Declares a Scarlet Socket.IO service that repeats the phone-number sign-up. It has the same
 * method names and event type as PhoneNumberSignUpService.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpWithPhoneNumberEvent;

import io.reactivex.Flowable;

public interface ResendPhoneNumberSignUpService {
    /**
     * The outgoing message is identical to the first sign-up, so the server cannot tell a resend
     * from this call alone.
     */
    @Send
    boolean signUpWithPhoneNumber(SignUpWithPhoneNumberEvent event);

    @Receive
    Flowable<SuccessResponse<Object>> observeSignUp();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

/*
 * Declares a Scarlet Socket.IO service that resends the activation code for a new phone number. It
 * sends a ResendNewPhoneActivationCodeEvent and streams replies and connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendNewPhoneActivationCodeEvent;

import io.reactivex.Flowable;

public interface ResendNewPhoneActivationCodeService {
    /**
     * Returns Scarlet's acceptance of the outgoing event, not whether a code was resent.
     */
    @Send
    boolean resendCode(ResendNewPhoneActivationCodeEvent event);

    @Receive
    Flowable<SuccessResponse<Object>> observeResendCode();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

/*
 * Declares a Scarlet Socket.IO service that resends the activation code for a new email address.
 * It sends a ResendNewEmailActivationEvent and observes replies and connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendNewEmailActivationEvent;

import io.reactivex.Flowable;

public interface ResendNewEmailActivationCodeService {
    @Send
    boolean resendNewEmailActivationCode(ResendNewEmailActivationEvent event);

    /**
     * The reply stream's name keeps its capital C as written, and the payload is untyped Object.
     */
    @Receive
    Flowable<SuccessResponse<Object>> observeResendNewEmailACtivationCode();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

/*
 * Declares a Scarlet Socket.IO service that asks again for a loyalty activation code with a
 * ResendLoyaltyActivationCodeEvent. It receives untyped replies and connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendLoyaltyActivationCodeEvent;

import io.reactivex.Flowable;

public interface ResendLoyaltyActivationCodeService {
    @Send
    boolean resendCode(ResendLoyaltyActivationCodeEvent event);

    /**
     * ResendNewPhoneActivationCodeService uses the same method names, so callers must pick the
     * interface by its event type.
     */
    @Receive
    Flowable<SuccessResponse<Object>> observeResendCode();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

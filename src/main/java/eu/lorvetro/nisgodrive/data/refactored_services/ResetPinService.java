/*
 * Declares a Scarlet Socket.IO service for resetting the PIN. A ResetPinEvent goes out, and
 * untyped replies and connection events come back.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResetPinEvent;

import io.reactivex.Flowable;

public interface ResetPinService {
    @Send
    boolean resetPin(ResetPinEvent event);

    /**
     * Replies carry an Object payload, so no reply fields are mapped.
     */
    @Receive
    Flowable<SuccessResponse<Object>> observeResetPin();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

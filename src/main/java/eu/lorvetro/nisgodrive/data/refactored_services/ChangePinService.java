package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangePinEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface pairing a change-PIN send with an Object-typed success stream and a
 * connection-event stream.
 */
public interface ChangePinService {
    /**
     * Returns at once; the result of the change arrives asynchronously.
     */
    @Send
    boolean changePin(ChangePinEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<Object>> observeChangePin();
}

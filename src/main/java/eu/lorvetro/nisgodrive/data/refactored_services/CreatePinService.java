package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CreatePinEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for creating a PIN, with the reply wrapped in SuccessResponseWithToken around
 * an Object body.
 */
public interface CreatePinService {
    /**
     * Returns whether the event was queued, before any server answer exists.
     */
    @Send
    boolean createPin(CreatePinEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponseWithToken<Object>> observeCreatePin();
}

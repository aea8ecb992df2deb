package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckFuelingTokenEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface that submits a fueling-token check and streams the untyped SuccessResponse
 * reply.
 */
public interface CheckFuelingTokenService {
    /**
     * A false return means the event was not queued, so no reply to it will arrive on the stream.
     */
    @Send
    boolean checkFuelingToken(CheckFuelingTokenEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<Object>> observeCheckFuelingToken();
}

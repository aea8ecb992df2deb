package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.pin.CheckPinDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckPinEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for PIN verification; unlike most of these services, its reply stream yields
 * CheckPinDto directly rather than inside a SuccessResponse wrapper.
 */
public interface CheckPinService {
    @Send
    boolean checkPin(CheckPinEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<CheckPinDto> observeCheckPin();
}

package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangePhoneEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for a phone change request, answered on observeChangePhone with a
 * SuccessResponse whose body is left as Object.
 */
public interface ChangePhoneService {
    @Send
    boolean changePhone(ChangePhoneEvent event);

    /**
     * Emits connection events independently of any sent request.
     */
    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<Object>> observeChangePhone();
}

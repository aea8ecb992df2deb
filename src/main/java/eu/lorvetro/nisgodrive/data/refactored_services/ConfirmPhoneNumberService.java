package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmPhoneEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface that sends a phone confirmation and receives an untyped body inside
 * SuccessResponseWithToken.
 */
public interface ConfirmPhoneNumberService {
    /**
     * A queued send does not mean confirmation succeeded; wait for the reply stream.
     */
    @Send
    boolean confirmPhoneNumber(ConfirmPhoneEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponseWithToken<Object>> observeConfirmPhoneNumber();
}

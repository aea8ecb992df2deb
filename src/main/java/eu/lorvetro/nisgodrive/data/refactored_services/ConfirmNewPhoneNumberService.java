package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmNewPhoneEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for confirming a new phone number, answered through SuccessResponseWithToken
 * with an Object body.
 */
public interface ConfirmNewPhoneNumberService {
    /**
     * The boolean only tells whether the event was queued; the outcome comes on the reply stream.
     */
    @Send
    boolean confirmNewPhoneNumber(ConfirmNewPhoneEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponseWithToken<Object>> observeConfirmNewPhoneNumber();
}

package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmNewEmailEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for confirming a new email address, answered through SuccessResponseWithToken
 * with an Object body.
 */
public interface ConfirmNewEmailService {
    @Send
    boolean confirmNewEmail(ConfirmNewEmailEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    /**
     * The body is left untyped; only the wrapper fields are typed.
     */
    @Receive
    Flowable<SuccessResponseWithToken<Object>>  observeConfirmNewEmail();
}

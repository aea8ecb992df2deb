package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.ConfirmEmailDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmEmailEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for confirming an email. Replies come through SuccessResponseWithToken around
 * a ConfirmEmailDto, while a separate stream reports the socket's connection events.
 */
public interface ConfirmEmailService {
    @Send
    boolean confirmEmail(ConfirmEmailEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponseWithToken<ConfirmEmailDto>> observeConfirmEmail();
}

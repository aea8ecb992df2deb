package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangeEmailEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface that sends a change-email event and exposes both the socket state and an
 * untyped success reply as Flowable streams.
 */
public interface ChangeEmailService {
    /**
     * True only means Scarlet accepted the message, not that the email changed.
     */
    @Send
    boolean changeEmail(ChangeEmailEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<Object>> observeChangeEmail();
}

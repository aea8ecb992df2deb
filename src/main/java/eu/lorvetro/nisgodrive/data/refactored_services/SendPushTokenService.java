/*
 * Declares a Scarlet Socket.IO service that sends the device push token with a SendPushTokenEvent.
 * It observes the untyped replies and the connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SendPushTokenEvent;

import io.reactivex.Flowable;

public interface SendPushTokenService {
    /**
     * True only means the event was accepted for sending, and a failed delivery shows up through
     * observeWebSocketEvent.
     */
    @Send
    boolean sendPushToken(SendPushTokenEvent event);

    @Receive
    Flowable<SuccessResponse<Object>> observeSendPushToken();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

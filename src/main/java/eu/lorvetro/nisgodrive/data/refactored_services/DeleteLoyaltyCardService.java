/*
 * Declares a Scarlet Socket.IO service for deleting a loyalty card. deleteLoyaltyCard pushes a
 * DeleteLoyaltyCardEvent out, and the two Flowables deliver the replies and the connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.DeleteLoyaltyCardEvent;

import io.reactivex.Flowable;

public interface DeleteLoyaltyCardService {
    /**
     * The boolean is Scarlet's report of whether the event was handed to the connection, not the
     * server's answer.
     */
    @Send
    boolean deleteLoyaltyCard(DeleteLoyaltyCardEvent event);

    @Receive
    Flowable<SuccessResponse<Object>> observeDeleteLoyaltyCard();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

/*
 * Scarlet interface that emits an add-loyalty-card event; the send result only reflects queuing,
 * and the outcome comes as a SuccessResponse of AddLoyaltyCardDto.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.card.AddLoyaltyCardDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.AddLoyaltyCardEvent;

import io.reactivex.Flowable;

public interface AddLoyaltyCardService {
    @Send
    boolean addLoyaltyCard(AddLoyaltyCardEvent event);

    /**
     * Carries connection lifecycle events for this socket.
     */
    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<AddLoyaltyCardDto>> observeAddLoyaltyCard();
}

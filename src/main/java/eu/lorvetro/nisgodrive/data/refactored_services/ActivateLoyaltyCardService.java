/*
 * Scarlet Socket.IO interface for activating a loyalty card. The boolean from activateLoyaltyCard
 * only reports whether the event was queued for sending; the server's reply, with card data in a
 * WithToken wrapper, arrives separately on observeActivateLoyaltyCard.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.models.SnnpPaymentCardData;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ActivateLoyaltyCodeEvent;

import io.reactivex.Flowable;

public interface ActivateLoyaltyCardService {
    @Send
    boolean activateLoyaltyCard(ActivateLoyaltyCodeEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponseWithToken<SnnpPaymentCardData>> observeActivateLoyaltyCard();
}

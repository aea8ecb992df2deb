/*
 * Declares a Scarlet Socket.IO service that requests all offers with a GetAllOffersEvent. Replies
 * come back as a list wrapper of OfferDto, and connection events stream separately.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.OfferDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessListResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetAllOffersEvent;

import io.reactivex.Flowable;

public interface GetAllOffersService {
    @Send
    boolean getAllOffers(GetAllOffersEvent event);

    /**
     * SuccessListResponse is used rather than SuccessResponse because each reply carries many
     * OfferDto items.
     */
    @Receive
    Flowable<SuccessListResponse<OfferDto>> observeGetAllOffers();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

/*
 * Scarlet interface for starting card addition: one send method and two receive streams with
 * different payload types, a wrapped AddCardResponseDto and a bare AddCardInitDto.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.card.AddCardInitDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.card.AddCardResponseDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.AddCardInitEvent;

import io.reactivex.Flowable;

public interface AddCardInitService {
    @Send
    boolean addCardInit(AddCardInitEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<AddCardResponseDto>> observeAddCard();

    /**
     * Unwrapped, unlike observeAddCard.
     */
    @Receive
    Flowable<AddCardInitDto> observeAddCardInit();
}

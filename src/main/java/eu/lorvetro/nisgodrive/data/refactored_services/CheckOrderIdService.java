package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.order.CheckOrderIdDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckOrderIdEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for checking an order id. Unlike the plain order check, its reply carries a
 * typed CheckOrderIdDto inside the success wrapper, while socket state arrives on its own stream.
 */
public interface CheckOrderIdService {
    @Send
    boolean checkOrderId(CheckOrderIdEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<CheckOrderIdDto>> observeOrderId();
}

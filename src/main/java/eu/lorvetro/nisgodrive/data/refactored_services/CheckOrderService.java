package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckOrderEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for an order check whose reply body is typed Object, plus the usual
 * connection-event stream.
 */
public interface CheckOrderService {
    /**
     * The boolean reflects queuing on the socket, not the order's state.
     */
    @Send
    boolean checkOrder(CheckOrderEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<Object>> observeCheckOrder();
}

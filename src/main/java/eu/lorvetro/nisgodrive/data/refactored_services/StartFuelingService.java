/*
 * Declares a Scarlet Socket.IO service that starts fueling with a StartFuelingEvent. Two receive
 * streams follow it: bare OrderId messages and StartFuelingDto replies inside SuccessResponse,
 * with connection events on a third.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.dto.orderId.OrderId;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling.StartFuelingDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.StartFuelingEvent;

import io.reactivex.Flowable;

public interface StartFuelingService {
    @Send
    boolean startFueling(StartFuelingEvent event);

    /**
     * OrderId arrives unwrapped, as in OrderIdService, and not inside a SuccessResponse.
     */
    @Receive
    Flowable<OrderId> observeOrderId();

    @Receive
    Flowable<SuccessResponse<StartFuelingDto>> observeStartFueling();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

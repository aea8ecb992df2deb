/*
 * Declares a Scarlet Socket.IO service that registers Snnp as a payment method with a
 * RegisterSnnpEvent. Replies are typed as RegisterSnnpResponse inside SuccessResponse.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.dto.snnpPayment.RegisterSnnpResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.RegisterSnnpEvent;

import io.reactivex.Flowable;

public interface RegisterSnnpAsPaymentService {
    @Send
    boolean registerSnnp(RegisterSnnpEvent event);

    /**
     * The payload type comes from the data.dto package, not refactored_services.dto, unlike the
     * other services' payloads.
     */
    @Receive
    Flowable<SuccessResponse<RegisterSnnpResponse>> observeRegisterSnnp();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

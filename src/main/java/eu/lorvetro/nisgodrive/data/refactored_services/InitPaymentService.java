/*
 * Declares a Scarlet Socket.IO service that starts a payment with an InitPaymentEvent. Replies
 * arrive typed as InitPaymentDto, and a second stream reports connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling.InitPaymentDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitPaymentEvent;

import io.reactivex.Flowable;

public interface InitPaymentService {
    /**
     * A false return means Scarlet did not accept the event, and then no reply should be expected
     * on observeInitPayment.
     */
    @Send
    boolean initPayment(InitPaymentEvent event);

    @Receive
    Flowable<SuccessResponse<InitPaymentDto>> observeInitPayment();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

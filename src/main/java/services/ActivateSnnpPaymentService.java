package services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.dto.snnpPayment.ActivateSnnpResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ActivateSnnpEvent;

import io.reactivex.Flowable;

/**
 * The loyalty card's activation for payments: the code goes out on "activateSnnpPayment", its
 * answer comes back on "response".
 */
public interface ActivateSnnpPaymentService {
    /** The connection's events; the code is sent once it is open. */
    @Receive
    Flowable<SocketIoEvent> request();

    @Send
    boolean activateSnnp(ActivateSnnpEvent event);

    @Receive
    Flowable<SuccessResponse<ActivateSnnpResponse>> response();
}

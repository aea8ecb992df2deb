package services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.models.SnnpPaymentCardData;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ActivateLoyaltyCodeEvent;

import io.reactivex.Flowable;

/** The loyalty card's activation: the code goes out on "activateLoyaltyCard", its answer comes back on "response". */
public interface ActivateLoyaltyCardService {
    /** The connection's events; the code is sent once it is open. */
    @Receive
    Flowable<SocketIoEvent> request();

    @Send
    boolean activateLoyaltyCard(ActivateLoyaltyCodeEvent event);

    @Receive
    Flowable<SuccessResponseWithToken<SnnpPaymentCardData>> response();
}

package services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmPhoneEvent;

import io.reactivex.Flowable;

/** The code sent to a signing-up phone: it goes out on "confirmPhoneNumber", its answer comes back on "response". */
public interface ConfirmPhoneService {
    /** The connection's events; the code is sent once it is open. */
    @Receive
    Flowable<SocketIoEvent> observeEvents();

    @Send
    boolean confirmPhoneNumber(ConfirmPhoneEvent event);

    @Receive
    Flowable<SuccessResponseWithToken<Object>> observeResponse();
}

package services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmNewPhoneEvent;

import io.reactivex.Flowable;

/** The code sent to a changed phone: it goes out on "confirmNewPhoneNumber", its answer comes back on "response". */
public interface ConfirmNewPhoneService {
    /** The connection's events; the code is sent once it is open. */
    @Receive
    Flowable<SocketIoEvent> observeEvents();

    @Send
    boolean confirmNewPhoneNumber(ConfirmNewPhoneEvent event);

    @Receive
    Flowable<SuccessResponseWithToken<Object>> observeResponse();
}

package services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangePhoneEvent;

import io.reactivex.Flowable;

/** The change of a signed-in user's phone: the number goes out on "changePhoneNumber", its answer comes back on "response". */
public interface ChangePhoneService {
    /** The connection's events; the number is sent once it is open. */
    @Receive
    Flowable<SocketIoEvent> observeEvents();

    @Send
    boolean changePhone(ChangePhoneEvent event);

    @Receive
    Flowable<SuccessResponse<Object>> observeResponse();
}

package services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.pin.CheckPinDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckPinEvent;

import io.reactivex.Flowable;

/** The PIN check: the PIN goes out on "checkPIN", its answer comes back on "response". */
public interface CheckPinService {
    /** The connection's events; the PIN is sent once it is open. */
    @Receive
    Flowable<SocketIoEvent> sendRequest();

    @Send
    boolean checkPin(CheckPinEvent event);

    @Receive
    Flowable<CheckPinDto> observeResponse();
}

package api;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling.PrepaidPreauthorizeDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.PrepaidPreauthorizeEvent;

import io.reactivex.Flowable;

/** The prepaid preauthorization: the amount goes out on "prepaidPreauthorize", its answer comes back on "response". */
public interface PrepaidService {
    /** The connection's events; the request is sent once it is open. */
    @Receive
    Flowable<SocketIoEvent> observeEvents();

    @Send
    boolean preauthorize(PrepaidPreauthorizeEvent event);

    @Receive
    Flowable<SuccessResponse<PrepaidPreauthorizeDto>> observeResponses();
}

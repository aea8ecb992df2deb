/*
 * Declares a Scarlet Socket.IO service that asks for one station's details with a
 * GetStationDetailsEvent. Replies come typed as StationDetailsDto inside SuccessResponse.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.station.StationDetailsDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetStationDetailsEvent;

import io.reactivex.Flowable;

public interface GetStationDetailsService {
    @Send
    boolean getStationDetails(GetStationDetailsEvent event);

    @Receive
    Flowable<SuccessResponse<StationDetailsDto>> observeGetDetails();

    /**
     * Connection events such as opening, closing or failure come here, apart from the detail
     * replies.
     */
    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

/*
 * Declares a Scarlet Socket.IO service that requests all stations with a GetAllStationsEvent. The
 * list reply of StationDto and the connection events each arrive on their own Flowable.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessListResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.station.StationDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetAllStationsEvent;

import io.reactivex.Flowable;

public interface GetAllStationsService {
    @Send
    boolean getAllStations(GetAllStationsEvent event);

    /**
     * The list wrapper lets one reply hold every StationDto sent back for a single request.
     */
    @Receive
    Flowable<SuccessListResponse<StationDto>> observeGetAllStations();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

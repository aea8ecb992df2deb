package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.dto.myCompanyPIB.DeletePIBResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.DeletePIBEvent;

import io.reactivex.Flowable;

/** Removes the company's PIB from the user's profile; the reply is the profile. */
public interface DeletePIBService {
    @Send
    boolean deletePIB(DeletePIBEvent event);

    @Receive
    Flowable<SuccessResponse<DeletePIBResponse>> observeDeletePIB();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

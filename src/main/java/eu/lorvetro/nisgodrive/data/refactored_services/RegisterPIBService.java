package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.dto.myCompanyPIB.CompanyInfoResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.RegisterPIBEvent;

import io.reactivex.Flowable;

/**
 * Looks a company up by its PIB. The reply carries the company as the register knows it; nothing
 * is saved until the PIB is confirmed.
 */
public interface RegisterPIBService {
    @Send
    boolean registerPIB(RegisterPIBEvent event);

    @Receive
    Flowable<SuccessResponse<CompanyInfoResponse>> observeRegisterPIB();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

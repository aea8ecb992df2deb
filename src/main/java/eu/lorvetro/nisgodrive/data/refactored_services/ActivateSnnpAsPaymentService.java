/*
 * Scarlet interface that sends the SNNP activation event and streams back an ActivateSnnpResponse
 * inside a SuccessResponse.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.dto.snnpPayment.ActivateSnnpResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ActivateSnnpEvent;

import io.reactivex.Flowable;

public interface ActivateSnnpAsPaymentService {
    @Send
    boolean acvtivateSnnp(ActivateSnnpEvent event);

    /**
     * Carries Socket.IO connection state changes, not reply payloads.
     */
    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<ActivateSnnpResponse>> observeActivateSnnp();
}

/*
 * Scarlet socket contract in which sending and replying are decoupled: the confirmed profile
 * arrives later on observeConfirmPIB, not as the send's return value.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.dto.myCompanyPIB.ConfirmPIBResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmPIBEvent;

import io.reactivex.Flowable;

/** Saves the looked-up company's PIB on the user's profile; the reply is the profile. */
public interface ConfirmPIBService {
    /**
     * Returns whether Scarlet queued the message, not whether the server accepted it.
     */
    @Send
    boolean confirmPIB(ConfirmPIBEvent event);

    @Receive
    Flowable<SuccessResponse<ConfirmPIBResponse>> observeConfirmPIB();

    /**
     * Emits socket connection events rather than replies.
     */
    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

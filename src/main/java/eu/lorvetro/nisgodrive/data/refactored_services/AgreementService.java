package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.AgreementEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for updating accepted terms; the reply stream reuses AgreementEvent as its
 * payload inside a WithToken response, so one class models both the request and the answer.
 */
public interface AgreementService {
    @Send
    boolean updateTerms(AgreementEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponseWithToken<AgreementEvent>> observeUpdateTerms();
}

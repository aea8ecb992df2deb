package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CancelTransactionEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface for cancelling a transaction; the reply body is typed Object, so callers get
 * the success wrapper without a typed payload.
 */
public interface CancelTransactionService {
    @Send
    boolean cancelTransaction(CancelTransactionEvent event);

    /**
     * Connection state stream, separate from replies.
     */
    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<Object>> observeCancelTransaction();
}

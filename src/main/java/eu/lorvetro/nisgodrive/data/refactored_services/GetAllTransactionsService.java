/*
 * Declares a Scarlet Socket.IO service that requests the user's transactions with a
 * GetAllTransactionsEvent. Replies stream as a list wrapper of TransactionDto, with connection
 * events on a second stream.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessListResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.transactions.TransactionDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetAllTransactionsEvent;

import io.reactivex.Flowable;

public interface GetAllTransactionsService {
    @Send
    boolean getAllTransactions(GetAllTransactionsEvent event);

    /**
     * The receive name is observeGetTransactions, without "All", so callers must look for it under
     * that name.
     */
    @Receive
    Flowable<SuccessListResponse<TransactionDto>> observeGetTransactions();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

/*
 * Declares a Scarlet Socket.IO service for deleting the user. A DeleteUserEvent goes out through
 * deleteUser, and replies and connection events come back as separate Flowables.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.DeleteUserEvent;

import io.reactivex.Flowable;

public interface DeleteUserService {
    @Send
    boolean deleteUser(DeleteUserEvent event);

    /**
     * Replies carry an Object payload, so no reply fields are mapped to a type.
     */
    @Receive
    Flowable<SuccessResponse<Object>> observeDeleteUser();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

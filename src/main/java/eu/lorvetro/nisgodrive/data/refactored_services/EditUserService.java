/*
 * Declares a Scarlet Socket.IO service for editing the user. It sends an EditUserEvent, and
 * replies arrive typed as EditUserResponseDto alongside a stream of connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.EditUserResponseDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.EditUserEvent;

import io.reactivex.Flowable;

public interface EditUserService {
    /**
     * A true result only means Scarlet accepted the message for sending, and any server outcome
     * arrives through observeEditUser.
     */
    @Send
    boolean editUser(EditUserEvent event);

    @Receive
    Flowable<SuccessResponse<EditUserResponseDto>> observeEditUser();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

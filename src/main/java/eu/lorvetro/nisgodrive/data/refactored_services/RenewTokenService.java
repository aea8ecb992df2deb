/*
 * Declares a Scarlet Socket.IO service for renewing the token. It sends a RenewTokenEvent, and
 * replies arrive as RenewTokenDto in the WithToken wrapper, with connection events on another
 * stream.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RenewTokenDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.RenewTokenEvent;

import io.reactivex.Flowable;

public interface RenewTokenService {
    /**
     * The boolean only tells whether Scarlet queued the event, and the renewed data arrives later
     * through observeRenewToken.
     */
    @Send
    boolean renewToken(RenewTokenEvent event);

    @Receive
    Flowable<SuccessResponseWithToken<RenewTokenDto>> observeRenewToken();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

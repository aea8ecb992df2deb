/*
 * Declares a Scarlet Socket.IO service that checks the app's minimum version with a
 * MinimumVersionEvent. Replies come typed as MinimumVersionDto inside the WithToken wrapper.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.MinimumVersionDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.events.MinimumVersionEvent;

import io.reactivex.Flowable;

public interface MinimumVersionService {
    @Send
    boolean checkMinimumVersion(MinimumVersionEvent event);

    /**
     * Unlike most services here, replies use SuccessResponseWithToken instead of SuccessResponse.
     */
    @Receive
    Flowable<SuccessResponseWithToken<MinimumVersionDto>> observeMinimumVersion();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

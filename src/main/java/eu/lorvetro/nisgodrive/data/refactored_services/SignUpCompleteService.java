/*
 * Declares a Scarlet Socket.IO service that finishes sign-up with a SignUpCompleteEvent. Replies
 * arrive typed as SignUpCompleteDto inside SuccessResponse, next to a connection-event stream.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.SignUpCompleteDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpCompleteEvent;

import io.reactivex.Flowable;

public interface SignUpCompleteService {
    @Send
    boolean signUpComplete(SignUpCompleteEvent event);

    /**
     * Unlike the other sign-up services, this reply has a typed payload rather than Object.
     */
    @Receive
    Flowable<SuccessResponse<SignUpCompleteDto>> observeSignUpComplete();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

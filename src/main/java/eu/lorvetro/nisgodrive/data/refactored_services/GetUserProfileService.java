/*
 * Declares a Scarlet Socket.IO service for loading the user profile. It sends a
 * GetUserProfileEvent and receives GetUserProfileDto replies plus connection events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.profile.GetUserProfileDto;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetUserProfileEvent;

import io.reactivex.Flowable;

public interface GetUserProfileService {
    @Send
    boolean getUserProfile(GetUserProfileEvent event);

    /**
     * Nothing in this interface pairs a reply with the request that caused it, so a subscriber
     * sees every profile reply on the connection.
     */
    @Receive
    Flowable<SuccessResponse<GetUserProfileDto>> observeGetUserProfile();

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

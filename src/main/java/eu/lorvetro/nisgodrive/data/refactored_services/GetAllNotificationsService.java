/*
 * Scarlet socket contract for the notification list: getAllNotifications sends the request, and
 * the whole list comes back later on observeGetAllNotifications, wrapped in one
 * SuccessListResponse.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.ListNotificationDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessListResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetAllNotificationsEvent;

import io.reactivex.Flowable;

public interface GetAllNotificationsService {
    /**
     * True only means Scarlet queued the event.
     */
    @Send
    boolean getAllNotifications(GetAllNotificationsEvent event);

    @Receive
    Flowable<SuccessListResponse<ListNotificationDto>> observeGetAllNotifications();

    /**
     * Connection lifecycle events, kept separate from replies.
     */
    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

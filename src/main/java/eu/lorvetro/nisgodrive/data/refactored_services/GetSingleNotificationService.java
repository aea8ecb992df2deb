/*
 * Scarlet socket contract pairing a one-way send with a receive stream; the notification is a
 * later item of observeGetSingleNotification, not the send's return value.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.ListNotificationDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetSingleNotificationEvent;

import io.reactivex.Flowable;

/**
 * One notification, asked for by its campaign_id, comes back as a single ListNotificationDto.
 */
public interface GetSingleNotificationService {
    /**
     * The boolean tells only whether Scarlet queued the request.
     */
    @Send
    boolean getSingleNotification(GetSingleNotificationEvent event);

    @Receive
    Flowable<SuccessResponse<ListNotificationDto>> observeGetSingleNotification();

    /**
     * Carries socket connection events, not notification data.
     */
    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();
}

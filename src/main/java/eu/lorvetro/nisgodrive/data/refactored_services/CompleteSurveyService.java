package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CompleteSurveyEvent;

import io.reactivex.Flowable;

/**
 * Scarlet interface that sends a completed survey and observes an Object-typed success reply
 * alongside connection events.
 */
public interface CompleteSurveyService {
    /**
     * Sending is asynchronous; check the returned flag before waiting on the reply stream.
     */
    @Send
    boolean completeSurvey(CompleteSurveyEvent event);

    @Receive
    Flowable<SocketIoEvent> observeWebSocketEvent();

    @Receive
    Flowable<SuccessResponse<Object>> observeCompleteSurvey();
}

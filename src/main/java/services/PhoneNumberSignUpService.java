package services;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpWithPhoneNumberEvent;

import io.reactivex.Flowable;

/** Sign-up by phone: the number goes out on "phoneNumberSignUp", its answer comes back on "response". */
public interface PhoneNumberSignUpService {
    /** The connection's events; the number is sent once it is open. */
    @Receive
    Flowable<SocketIoEvent> observeEvents();

    @Send
    boolean signUpWithPhoneNumber(SignUpWithPhoneNumberEvent event);

    @Receive
    Flowable<SuccessResponse<Object>> observeResponse();
}

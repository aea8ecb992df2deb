/*
 * Turns each upstream event into one request on the socket's request service. The event itself is
 * ignored, and the value captured at construction is sent every time. The id decides which service
 * interface the request service is cast to and which event wraps the value. Whatever that service
 * call returns is passed on downstream.
 */
package viewmodels;

import eu.lorvetro.nisgodrive.data.refactored_services.ChangeEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.InitSignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangeEmailEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangePhoneEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckPinEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmNewPhoneEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmPhoneEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitSignInEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpWithPhoneNumberEvent;

import io.reactivex.functions.Function;

import services.ChangePhoneService;
import services.CheckPinService;
import services.ConfirmNewPhoneService;
import services.ConfirmPhoneService;
import services.PhoneNumberSignUpService;

/**
 * Sends the typed value on the request service of its socket pair, one case per request (the ids
 * are disjoint): 2 the PIN check, 10 the sign-in address ("initSignIn"), 11 a new address
 * ("changeEmail"), 19 the code of a changed number, 21 the code of a signing-up number, 22 a number
 * to sign up with, 23 a new number.
 */
public final class SubmitFunction implements Function<Object, Object> {
    /**
     * The typed text that goes into every request this function makes; the same string is reused
     * for each event that reaches apply.
     */
    private final String value;
    /**
     * Raw type: its request service is cast per case, so the socket must have been built for the
     * service its id names, or the cast throws ClassCastException.
     */
    private final RequestResponseSocket socket;
    private final int id;

    public SubmitFunction(String value, RequestResponseSocket socket, int id) {
        this.value = value;
        this.socket = socket;
        this.id = id;
    }

    @Override
    public Object apply(Object event) {
        switch (id) {
            case 2:
                return ((CheckPinService) socket.getRequestService()).checkPin(new CheckPinEvent(value));
            case 10:
                return ((InitSignInService) socket.getRequestService()).initSignIn(new InitSignInEvent(value));
            case 11:
                return ((ChangeEmailService) socket.getRequestService()).changeEmail(new ChangeEmailEvent(value));
            case 19:
                return ((ConfirmNewPhoneService) socket.getRequestService()).confirmNewPhoneNumber(new ConfirmNewPhoneEvent(value));
            case 21:
                return ((ConfirmPhoneService) socket.getRequestService()).confirmPhoneNumber(new ConfirmPhoneEvent(value));
            case 22:
                return ((PhoneNumberSignUpService) socket.getRequestService()).signUpWithPhoneNumber(new SignUpWithPhoneNumberEvent(value));
            case 23:
                return ((ChangePhoneService) socket.getRequestService()).changePhone(new ChangePhoneEvent(value));
            // An unknown id fails only when the first event arrives, not at construction, so a
            // wrong id shows up only once the stream emits.
            default:
                throw new IllegalStateException("No request " + id);
        }
    }
}

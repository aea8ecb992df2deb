/*
 * Maps a stream event to the sign-up confirmation request. apply ignores the event itself; for id
 * 2 it sends the stored code and address through the socket pair's request service and returns
 * that call's result as the mapped value. Any other id throws IllegalStateException.
 */
package viewmodels;

import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmEmailEvent;

import io.reactivex.functions.Function;

/** Sends the sign-up code with its address on the request service of its socket pair (2: "confirmEmailV2"). */
public final class ActivationCallback implements Function<Object, Object> {
    private final String code;
    private final String email;
    private final RequestResponseSocket socket;
    private final int id;

    public ActivationCallback(String code, String email, RequestResponseSocket socket, int id) {
        this.code = code;
        this.email = email;
        this.socket = socket;
        this.id = id;
    }

    @Override
    public Object apply(Object event) {
        switch (id) {
            case 2:
                // The socket is held as a raw type, so its request service must be cast to
                // ConfirmEmailService before confirmEmail can be called.
                return ((ConfirmEmailService) socket.getRequestService()).confirmEmail(new ConfirmEmailEvent(code, email));
            default:
                throw new IllegalStateException("No request " + id);
        }
    }
}

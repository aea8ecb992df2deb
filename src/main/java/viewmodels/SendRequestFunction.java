package viewmodels;

import eu.lorvetro.nisgodrive.data.refactored_services.ChangeEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.InitSignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangeEmailEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitSignInEvent;

import io.reactivex.functions.Function;

/**
 * Sends the typed value on the request service of its socket pair: 10 the sign-in address
 * ("initSignIn"), 11 the new address ("changeEmail").
 */
public final class SendRequestFunction implements Function<Object, Object> {
    private final String value;
    private final RequestResponseSocket socket;
    private final int id;

    public SendRequestFunction(String value, RequestResponseSocket socket, int id) {
        this.value = value;
        this.socket = socket;
        this.id = id;
    }

    @Override
    public Object apply(Object event) {
        switch (id) {
            case 10:
                return ((InitSignInService) socket.getRequestService()).initSignIn(new InitSignInEvent(value));
            case 11:
                return ((ChangeEmailService) socket.getRequestService()).changeEmail(new ChangeEmailEvent(value));
            default:
                throw new IllegalStateException("No request " + id);
        }
    }
}

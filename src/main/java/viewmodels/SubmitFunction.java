package viewmodels;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckPinEvent;

import io.reactivex.functions.Function;

import services.CheckPinService;

/** Sends the PIN on the request service of its socket pair (2: the PIN check). */
public final class SubmitFunction implements Function<Object, Object> {
    private final String pin;
    private final RequestResponseSocket socket;
    private final int id;

    public SubmitFunction(String pin, RequestResponseSocket socket, int id) {
        this.pin = pin;
        this.socket = socket;
        this.id = id;
    }

    @Override
    public Object apply(Object event) {
        switch (id) {
            case 2:
                return ((CheckPinService) socket.getRequestService()).checkPin(new CheckPinEvent(pin));
            default:
                throw new IllegalStateException("No request " + id);
        }
    }
}

/*
 * Used as a mapping step, apply ignores the incoming event, so anything that reaches it triggers
 * one send, and its result is what activateLoyaltyCard returns. The cast holds only when the
 * pair's request service is the loyalty activation service.
 */
package viewmodels;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ActivateLoyaltyCodeEvent;

import io.reactivex.functions.Function;

import services.ActivateLoyaltyCardService;

/** Sends the code on the request service of its socket pair (15: the loyalty card's activation). */
public final class RequestBuilder implements Function<Object, Object> {
    private final String code;
    private final RequestResponseSocket socket;
    private final int id;

    public RequestBuilder(String code, RequestResponseSocket socket, int id) {
        this.code = code;
        this.socket = socket;
        this.id = id;
    }

    @Override
    public Object apply(Object event) {
        switch (id) {
            case 15:
                return ((ActivateLoyaltyCardService) socket.getRequestService()).activateLoyaltyCard(new ActivateLoyaltyCodeEvent(code));
            default:
                // An unknown id passes the constructor and fails here instead, on the first event
                // that reaches apply.
                throw new IllegalStateException("No request " + id);
        }
    }
}

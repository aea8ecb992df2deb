/*
 * Turns each event it is applied to into a getBanks request on its pair's request service and
 * returns whether the request was sent; ids 0 and 1 send the same request.
 */
package choosembanking;

import api.SocketApi;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetBanksEvent;

import io.reactivex.functions.Function;

/** Asks for the banks on the request service of its pair (0: default socket, 1: typed socket). */
public final class SocketConnector implements Function<Object, Object> {
    private final RequestResponseSocket socket;
    private final int id;

    public SocketConnector(RequestResponseSocket socket, int id) {
        this.socket = socket;
        this.id = id;
    }

    @Override
    public Object apply(Object event) {
        switch (id) {
            case 0:
            case 1:
                return ((SocketApi) socket.getRequestService()).getBanks(new GetBanksEvent());
            default:
                // Any other id throws at the first event instead of silently sending nothing.
                throw new IllegalStateException("No request " + id);
        }
    }
}

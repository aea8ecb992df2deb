package viewmodels;

import com.tinder.scarlet.socketio.SocketIoEvent;

import io.reactivex.functions.Predicate;

/**
 * Filters of an address request's stream: 24 (sign-in) and 26 (change) let through the opening of
 * the connection, 25 and 27 an address that was handed to the socket.
 */
public final class SocketFunction implements Predicate<Object> {
    private final int id;

    public SocketFunction(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Object value) {
        switch (id) {
            case 24:
            case 26:
                return value instanceof SocketIoEvent.OnConnectionOpened;
            case 25:
            case 27:
                return (Boolean) value;
            default:
                throw new IllegalStateException("No filter " + id);
        }
    }
}

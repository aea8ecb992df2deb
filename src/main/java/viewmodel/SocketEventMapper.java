package viewmodel;

import com.tinder.scarlet.socketio.SocketIoEvent;

import io.reactivex.functions.Predicate;

/**
 * Filters of a preauthorization's stream: 26 lets through the opening of the connection, 27 lets
 * through a request that was handed to the socket.
 */
public final class SocketEventMapper implements Predicate<Object> {
    private final int id;

    public SocketEventMapper(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Object value) {
        switch (id) {
            case 26:
                return value instanceof SocketIoEvent.OnConnectionOpened;
            case 27:
                return (Boolean) value;
            default:
                throw new IllegalStateException("No filter " + id);
        }
    }
}

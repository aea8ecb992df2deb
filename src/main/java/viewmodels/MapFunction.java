package viewmodels;

import com.tinder.scarlet.socketio.SocketIoEvent;

import io.reactivex.functions.Predicate;

/**
 * Filters of a PIN request's stream: 3 lets through the opening of the connection, 4 lets through
 * a PIN that was handed to the socket.
 */
public final class MapFunction implements Predicate<Object> {
    private final int id;

    public MapFunction(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Object value) {
        switch (id) {
            case 3:
                return value instanceof SocketIoEvent.OnConnectionOpened;
            case 4:
                return (Boolean) value;
            default:
                throw new IllegalStateException("No filter " + id);
        }
    }
}

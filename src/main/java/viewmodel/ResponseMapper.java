package viewmodel;

import com.tinder.scarlet.socketio.SocketIoEvent;

import io.reactivex.functions.Predicate;

/**
 * Filters of the phone screens' request streams: 18, 20, 22 and 24 let through the opening of the
 * connection, 23 and 25 let through a number that was handed to the socket.
 */
public final class ResponseMapper implements Predicate<Object> {
    private final int id;

    public ResponseMapper(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Object value) {
        switch (id) {
            case 18:
            case 20:
            case 22:
            case 24:
                return value instanceof SocketIoEvent.OnConnectionOpened;
            case 23:
            case 25:
                return (Boolean) value;
            default:
                throw new IllegalStateException("No filter " + id);
        }
    }
}

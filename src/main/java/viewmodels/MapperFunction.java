package viewmodels;

import com.tinder.scarlet.socketio.SocketIoEvent;

import io.reactivex.functions.Predicate;

/**
 * Filters of a code request's stream: 16 (sign-in) and 22 (sign-up e-mail) let through the
 * opening of the connection, when the code can be sent.
 */
public final class MapperFunction implements Predicate<Object> {
    private final int id;

    public MapperFunction(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Object value) {
        switch (id) {
            case 16:
            case 22:
                return value instanceof SocketIoEvent.OnConnectionOpened;
            default:
                throw new IllegalStateException("No filter " + id);
        }
    }
}

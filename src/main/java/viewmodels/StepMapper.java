package viewmodels;

import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * Steps of an activation request's stream: 12 and 17 let through the opening of the connection,
 * 13 and 18 a code that was handed to the socket; 15 takes the sent flag, 6 and 16 log a failed
 * send.
 */
public final class StepMapper implements Predicate<Object>, Consumer<Object> {
    private final int id;

    public StepMapper(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Object value) {
        switch (id) {
            case 12:
            case 17:
                return value instanceof SocketIoEvent.OnConnectionOpened;
            case 13:
            case 18:
                return (Boolean) value;
            default:
                throw new IllegalStateException("No filter " + id);
        }
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 15:
                break;
            case 6:
            case 16:
                Logger.e((Throwable) value, "activation request failed");
                break;
        }
    }
}

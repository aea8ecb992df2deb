package lambdas;

import com.tinder.scarlet.socketio.SocketIoEvent;

import io.reactivex.functions.Predicate;

/**
 * Filters of ChooseMBankingActivity's two bank requests (typed socket 24 and 20, default socket 19
 * and 21): 24 and 19 let through the opening of the connection, 20 and 21 a request that was
 * handed to the socket. Its ids 22 and 23 are callbacks.CallbackFactory's.
 */
public final class FunctionWrapper implements Predicate<Object> {
    private final int id;

    public FunctionWrapper(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Object value) {
        switch (id) {
            case 19:
            case 24:
                return value instanceof SocketIoEvent.OnConnectionOpened;
            case 20:
            case 21:
                return (Boolean) value;
            default:
                throw new IllegalStateException("No filter " + id);
        }
    }
}

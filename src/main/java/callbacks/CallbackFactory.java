package callbacks;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

/**
 * The Rx consumers the Hilt-era screens pass when they need nothing from a stream: 22 takes a
 * value and does nothing with it, 23 logs an error.
 */
public final class CallbackFactory implements Consumer<Object> {
    private final int id;

    public CallbackFactory(int id) {
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 22:
                break;
            case 23:
                Logger.e((Throwable) value, "socket request failed");
                break;
        }
    }
}

// Stand-in for Scarlet's socket.io flavour, written for this project: what a @Receive Flowable<SocketIoEvent>
// emits about a service's connection.
package com.tinder.scarlet.socketio;

public abstract class SocketIoEvent {
    private SocketIoEvent() {
    }

    public static final class OnConnectionOpened extends SocketIoEvent {
    }

    /** A payload received on the service's event, as socket.io handed it over (JSONObject, JSONArray, String...). */
    public static final class OnMessageReceived extends SocketIoEvent {
        private final Object message;

        public OnMessageReceived(Object message) {
            this.message = message;
        }

        public Object getMessage() {
            return message;
        }
    }

    public static final class OnConnectionClosing extends SocketIoEvent {
    }

    public static final class OnConnectionClosed extends SocketIoEvent {
    }

    public static final class OnConnectionFailed extends SocketIoEvent {
        private final Throwable throwable;

        public OnConnectionFailed(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}

// Stand-in for Scarlet's socket.io flavour, written for this project: the socket.io event a child Scarlet's
// services send and receive on.
package com.tinder.scarlet.socketio.client;

public class SocketIoEventName {
    private final String name;

    public SocketIoEventName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

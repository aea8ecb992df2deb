// Stand-in for Scarlet's socket.io flavour, written for this project: opens socket.io-client sockets to the
// URL the supplier gives at connection time, with the given options.
package com.tinder.scarlet.socketio.client;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.Callable;

public class SocketIoClient {
    private final Callable<String> urlSupplier;
    private final IO.Options options;

    public SocketIoClient(Callable<String> urlSupplier, IO.Options options) {
        this.urlSupplier = urlSupplier;
        this.options = options;
    }

    /** A new, not yet connected socket. */
    public Socket newSocket() throws Exception {
        return IO.socket(urlSupplier.call(), options);
    }
}

// Stand-in for Scarlet's socket.io flavour, written for this project: the one socket.io connection of a root
// Scarlet, shared by the channels (one per created service) of its children. The socket is open while at least
// one channel is active (its lifecycle started); after a connect error or a drop it is reopened after the
// backoff strategy's delay. All state changes run on one RxJava worker, so they need no locks.
package com.tinder.scarlet;

import com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy;
import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.socketio.client.SocketIoClient;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

final class SocketIoConnection {
    private static final Logger LOG = Logger.getLogger(Scarlet.class.getName());
    // With forceNew false, socket.io hands every root the same Socket for a URL: it is disconnected
    // only when the last root that uses it closes.
    private static final Map<Socket, Integer> USERS = new IdentityHashMap<>();

    private final SocketIoClient client;
    private final ExponentialWithJitterBackoffStrategy backoffStrategy;
    private final boolean debug;
    private final Scheduler.Worker worker = Schedulers.single().createWorker();
    private final Set<Channel> active = new LinkedHashSet<>();
    private volatile Socket socket;
    private boolean connected;
    private int retries;
    private Disposable retry;
    private Emitter.Listener onConnect, onConnectError, onDisconnect;

    SocketIoConnection(SocketIoClient client, ExponentialWithJitterBackoffStrategy backoffStrategy, boolean debug) {
        this.client = client;
        this.backoffStrategy = backoffStrategy;
        this.debug = debug;
    }

    Channel channel(String eventName, Flowable<Boolean> started) {
        Channel channel = new Channel(eventName);
        started.distinctUntilChanged().subscribe(
                on -> worker.schedule(() -> {
                    if (on) activate(channel);
                    else deactivate(channel);
                }),
                error -> worker.schedule(() -> deactivate(channel)));
        return channel;
    }

    private void activate(Channel channel) {
        if (!active.add(channel)) return;
        channel.active = channel.wasActive = true;
        Socket s = socket;
        if (s == null) {
            if (retry == null) open(); // else the pending retry opens it
            return;
        }
        s.on(channel.eventName, channel.listener);
        if (connected) {
            channel.state.onNext(new SocketIoEvent.OnConnectionOpened());
            channel.flush();
        }
    }

    private void deactivate(Channel channel) {
        if (!active.remove(channel)) return;
        channel.active = false;
        channel.pending.clear();
        channel.state.onNext(new SocketIoEvent.OnConnectionClosing());
        if (socket != null) socket.off(channel.eventName, channel.listener);
        if (active.isEmpty()) close();
        channel.state.onNext(new SocketIoEvent.OnConnectionClosed());
    }

    private void open() {
        retry = null;
        if (active.isEmpty() || socket != null) return;
        Socket s;
        try {
            s = client.newSocket();
        } catch (Exception e) {
            broadcast(new SocketIoEvent.OnConnectionFailed(e));
            scheduleRetry();
            return;
        }
        socket = s;
        synchronized (USERS) {
            USERS.merge(s, 1, Integer::sum);
        }
        onConnect = args -> worker.schedule(() -> {
            if (s != socket || connected) return;
            connected = true;
            retries = 0;
            broadcast(new SocketIoEvent.OnConnectionOpened());
        });
        onConnectError = args -> worker.schedule(() -> lost(s, new SocketIoEvent.OnConnectionFailed(
                args.length > 0 && args[0] instanceof Throwable ? (Throwable) args[0]
                        : new IOException("socket.io connect error " + (args.length > 0 ? args[0] : "")))));
        onDisconnect = args -> worker.schedule(() -> lost(s, new SocketIoEvent.OnConnectionClosed()));
        s.on(Socket.EVENT_CONNECT, onConnect);
        s.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        s.on(Socket.EVENT_DISCONNECT, onDisconnect);
        for (Channel channel : active) s.on(channel.eventName, channel.listener);
        if (s.connected()) onConnect.call(); // another root opened the shared socket already
        else s.connect();
    }

    /** The socket failed to connect or dropped while wanted: tell the channels and retry after the backoff. */
    private void lost(Socket s, SocketIoEvent event) {
        if (s != socket) return;
        close();
        broadcast(event);
        scheduleRetry();
    }

    private void scheduleRetry() {
        if (active.isEmpty()) return;
        retry = worker.schedule(this::open, backoffStrategy.backoffDurationMillisAt(retries++), TimeUnit.MILLISECONDS);
    }

    private void close() {
        if (retry != null) {
            retry.dispose();
            retry = null;
        }
        Socket s = socket;
        if (s == null) return;
        socket = null;
        connected = false;
        s.off(Socket.EVENT_CONNECT, onConnect);
        s.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
        s.off(Socket.EVENT_DISCONNECT, onDisconnect);
        for (Channel channel : active) s.off(channel.eventName, channel.listener);
        synchronized (USERS) {
            if (USERS.merge(s, -1, Integer::sum) > 0) return;
            USERS.remove(s);
        }
        s.disconnect();
    }

    private void broadcast(SocketIoEvent event) {
        if (debug) LOG.info(event.getClass().getSimpleName() + " for " + active.size() + " channel(s)");
        for (Channel channel : active) channel.state.onNext(event);
        if (event instanceof SocketIoEvent.OnConnectionOpened) for (Channel channel : active) channel.flush();
    }

    /** One created service: its event name, its connection events and the payloads received on its event. */
    final class Channel {
        final String eventName;
        // the latest connection event is replayed, so a subscriber that comes after the opening still sees it
        final BehaviorProcessor<SocketIoEvent> state = BehaviorProcessor.create();
        final FlowableProcessor<SocketIoEvent.OnMessageReceived> messages =
                PublishProcessor.<SocketIoEvent.OnMessageReceived>create().toSerialized();
        final Emitter.Listener listener =
                args -> messages.onNext(new SocketIoEvent.OnMessageReceived(args.length > 0 ? args[0] : null));
        volatile boolean active;

        Channel(String eventName) {
            this.eventName = eventName;
        }

        Flowable<SocketIoEvent> events() {
            return Flowable.<SocketIoEvent>merge(state, messages);
        }

        // like socket.io's own emit, a message sent before the connection opens goes out once it does
        final Queue<Object> pending = new ConcurrentLinkedQueue<>();
        volatile boolean wasActive;

        /** Emits the message on the event, at once or when the connection opens; false once this channel stopped. */
        boolean send(Object message) {
            if (!active && wasActive) return false;
            pending.add(message);
            worker.schedule(this::flush);
            return true;
        }

        void flush() {
            Socket s = socket;
            if (!active || s == null || !connected) return;
            for (Object message; (message = pending.poll()) != null; ) s.emit(eventName, message);
        }
    }
}

// Stand-in for Scarlet's socket.io flavour, written for this project. The roots built on one SocketIoClient
// share its one socket.io connection (see SocketIoConnection); child(eventName, configuration) gives a Scarlet whose services send and
// receive on that event over the root's connection, while both the parent's and the child's lifecycles are
// started. create(Service.class) returns a proxy: @Send methods emit their argument as JSON, @Receive methods
// return Flowables of the received payloads parsed with Moshi, or of the connection's SocketIoEvents.
package com.tinder.scarlet;

import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter;
import com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy;
import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.socketio.client.SocketIoClient;
import com.tinder.scarlet.socketio.client.SocketIoEventName;
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class Scarlet {
    private static final Map<SocketIoClient, SocketIoConnection> CONNECTIONS = new WeakHashMap<>();
    private final SocketIoConnection connection;
    private final Configuration configuration;
    private final String eventName;
    private final Flowable<Boolean> started;

    public Scarlet(SocketIoClient socketIoClient, Configuration configuration) {
        // a root's own services use socket.io's unnamed "message" event
        this(connection(socketIoClient, configuration), configuration, "message", isStarted(configuration.lifecycle));
    }

    private static SocketIoConnection connection(SocketIoClient client, Configuration configuration) {
        synchronized (CONNECTIONS) {
            return CONNECTIONS.computeIfAbsent(client,
                    c -> new SocketIoConnection(c, configuration.backoffStrategy, configuration.debug));
        }
    }

    private Scarlet(SocketIoConnection connection, Configuration configuration, String eventName, Flowable<Boolean> started) {
        this.connection = connection;
        this.configuration = configuration;
        this.eventName = eventName;
        this.started = started;
    }

    public Scarlet child(SocketIoEventName eventName, Configuration configuration) {
        // started while both are; when the child's own lifecycle ends, the parent's is let go too
        Flowable<Boolean> both = isStarted(configuration.lifecycle).publish(own -> Flowable
                .combineLatest(started, own, (parent, child) -> parent && child)
                .takeUntil(own.ignoreElements().toFlowable()));
        return new Scarlet(connection, configuration, eventName.getName(), both);
    }

    public <T> T create(Class<T> service) {
        SocketIoConnection.Channel channel = connection.channel(eventName, started);
        MoshiMessageAdapter.Factory messages = configuration.messageAdapterFactories.get(0);
        RxJava2StreamAdapterFactory streams = configuration.streamAdapterFactories.get(0);
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                if (method.getName().equals("equals")) return proxy == args[0];
                if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                return service.getName() + "(" + eventName + ")";
            }
            if (method.isAnnotationPresent(Send.class)) {
                String json = messages.create(method.getGenericParameterTypes()[0]).toJson(args[0]);
                return channel.send(new JSONTokener(json).nextValue());
            }
            if (!method.isAnnotationPresent(Receive.class)) {
                throw new UnsupportedOperationException(method + " is neither @Send nor @Receive");
            }
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            if (type == SocketIoEvent.class) {
                return streams.adapt(channel.events());
            }
            MoshiMessageAdapter<Object> adapter = messages.create(type);
            // a payload that does not parse into this method's type is skipped, not an error of the stream
            return streams.adapt(channel.messages.flatMapMaybe(received -> Maybe.fromCallable(
                    () -> adapter.fromJson(jsonText(received.getMessage(), type))).onErrorComplete()));
        };
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler));
    }

    /** socket.io hands over JSONObject/JSONArray/Number/Boolean/String; a String is taken as JSON text unless a String is wanted. */
    private static String jsonText(Object payload, Type type) {
        if (payload instanceof String) {
            return type == String.class ? JSONObject.quote((String) payload) : (String) payload;
        }
        return String.valueOf(payload);
    }

    /** true while the lifecycle's latest state is Started; false for good once it is Destroyed or ends. */
    private static Flowable<Boolean> isStarted(Lifecycle lifecycle) {
        return Flowable.fromPublisher(lifecycle).takeUntil(state -> state instanceof LifecycleState.Destroyed)
                .map(state -> state instanceof LifecycleState.Started)
                .concatWith(Flowable.just(false));
    }

    public static class Configuration {
        private final Lifecycle lifecycle;
        private final ExponentialWithJitterBackoffStrategy backoffStrategy;
        private final List<RxJava2StreamAdapterFactory> streamAdapterFactories;
        private final List<MoshiMessageAdapter.Factory> messageAdapterFactories;
        private final boolean debug;

        /** debug logs the connection events through java.util.logging. */
        public Configuration(Lifecycle lifecycle, ExponentialWithJitterBackoffStrategy backoffStrategy,
                             List<RxJava2StreamAdapterFactory> streamAdapterFactories,
                             List<MoshiMessageAdapter.Factory> messageAdapterFactories, boolean debug) {
            this.lifecycle = lifecycle;
            this.backoffStrategy = backoffStrategy;
            this.streamAdapterFactories = streamAdapterFactories;
            this.messageAdapterFactories = messageAdapterFactories;
            this.debug = debug;
        }

        /** Always started, reconnecting after 1 s doubling up to 10 s, Moshi and RxJava 2 adapters. */
        public Configuration() {
            this(subscriber -> Flowable.<LifecycleState>just(LifecycleState.Started.INSTANCE)
                            .concatWith(Flowable.never()).subscribe(subscriber),
                    new ExponentialWithJitterBackoffStrategy(1000, 10000, new Random()),
                    Collections.singletonList(new RxJava2StreamAdapterFactory()),
                    Collections.singletonList(new MoshiMessageAdapter.Factory()), false);
        }
    }
}

// Stand-in for Scarlet's socket.io flavour, written for this project: hands a service's hot stream to
// callers as an RxJava 2 Flowable that buffers for slow subscribers.
package com.tinder.scarlet.streamadapter.rxjava2;

import io.reactivex.Flowable;

public class RxJava2StreamAdapterFactory {
    public <T> Flowable<T> adapt(Flowable<T> stream) {
        return stream.onBackpressureBuffer();
    }
}

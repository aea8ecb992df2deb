// Stand-in for Scarlet's socket.io flavour, written for this project: a Lifecycle driven by hand with
// onNext(LifecycleState); subscribers see the latest state, and with a throttle only a state that has held
// for throttleTimeoutMillis (so a quick Stopped/Started flip does not close and reopen the connection).
package com.tinder.scarlet.lifecycle;

import com.tinder.scarlet.Lifecycle;
import com.tinder.scarlet.LifecycleState;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;

public class LifecycleRegistry implements Lifecycle {
    private final BehaviorProcessor<LifecycleState> states = BehaviorProcessor.create();
    private final long throttleTimeoutMillis;

    public LifecycleRegistry(long throttleTimeoutMillis) {
        this.throttleTimeoutMillis = throttleTimeoutMillis;
    }

    public void onNext(LifecycleState state) {
        states.onNext(state);
    }

    @Override
    public void subscribe(Subscriber<? super LifecycleState> subscriber) {
        Flowable<LifecycleState> observed = throttleTimeoutMillis > 0
                ? states.throttleWithTimeout(throttleTimeoutMillis, TimeUnit.MILLISECONDS) : states;
        observed.distinctUntilChanged().subscribe(subscriber);
    }
}

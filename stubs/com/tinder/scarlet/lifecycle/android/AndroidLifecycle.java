// Stand-in for Scarlet's socket.io flavour, written for this project: a Lifecycle that is Started while the
// application is in the foreground (ProcessLifecycleOwner at least STARTED) and Stopped otherwise.
package com.tinder.scarlet.lifecycle.android;

import android.app.Application;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.tinder.scarlet.Lifecycle;
import com.tinder.scarlet.LifecycleState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AndroidLifecycle {
    private AndroidLifecycle() {
    }

    public static Lifecycle ofApplicationForeground(Application application) {
        Flowable<LifecycleState> states = Flowable.<LifecycleState>create(emitter -> {
            androidx.lifecycle.Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
            LifecycleEventObserver observer = (owner, event) -> emitter.onNext(
                    owner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
                            ? LifecycleState.Started.INSTANCE : LifecycleState.Stopped.INSTANCE);
            process.addObserver(observer);
            emitter.setCancellable(() -> process.removeObserver(observer));
        }, BackpressureStrategy.LATEST)
                // androidx lifecycles take observers on the main thread only
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged();
        return subscriber -> states.subscribe(subscriber);
    }
}

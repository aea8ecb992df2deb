// Stand-in for Scarlet's socket.io flavour, written for this project: a lifecycle is a stream of
// LifecycleState values; a connection is wanted while the latest one is Started, and never after Destroyed
// or the end of the stream.
package com.tinder.scarlet;

import org.reactivestreams.Publisher;

public interface Lifecycle extends Publisher<LifecycleState> {
}

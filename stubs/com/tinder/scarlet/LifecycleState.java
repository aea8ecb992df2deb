// Stand-in for Scarlet's socket.io flavour, written for this project: the states a Lifecycle emits.
package com.tinder.scarlet;

public abstract class LifecycleState {
    private LifecycleState() {
    }

    public static final class Started extends LifecycleState {
        public static final Started INSTANCE = new Started();

        private Started() {
        }
    }

    public static final class Stopped extends LifecycleState {
        public static final Stopped INSTANCE = new Stopped();

        private Stopped() {
        }
    }

    /** The end of a lifecycle: its connections close for good. */
    public static final class Destroyed extends LifecycleState {
        public static final Destroyed INSTANCE = new Destroyed();

        private Destroyed() {
        }
    }
}

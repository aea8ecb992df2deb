// Stand-in for Scarlet's socket.io flavour, written for this project: reconnect delays of base * 2^n,
// capped at max, each drawn by the Random between half of that and all of it.
package com.tinder.scarlet.retry;

import java.util.Random;

public class ExponentialWithJitterBackoffStrategy {
    private final long baseDurationMillis;
    private final long maxDurationMillis;
    private final Random random;

    public ExponentialWithJitterBackoffStrategy(long baseDurationMillis, long maxDurationMillis, Random random) {
        this.baseDurationMillis = baseDurationMillis;
        this.maxDurationMillis = maxDurationMillis;
        this.random = random;
    }

    /** Delay before retry number retryCount (0 for the first retry after a failure). */
    public long backoffDurationMillisAt(int retryCount) {
        long duration = Math.min(maxDurationMillis, baseDurationMillis << Math.min(retryCount, 30));
        return duration / 2 + (long) (random.nextDouble() * (duration - duration / 2));
    }
}

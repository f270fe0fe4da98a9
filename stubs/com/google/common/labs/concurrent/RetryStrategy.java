// Stand-in for the Guava labs RetryStrategy (not served by any registry): tells a RetryingFuture
// how long to wait before the next attempt, or that it should stop.
package com.google.common.labs.concurrent;

public abstract class RetryStrategy {
    /**
     * The delay in milliseconds before attempt number {@code attempt} (1 for the first retry), given
     * the nanoseconds since the first attempt started; a negative value stops retrying.
     */
    public abstract long nextDelayMillis(int attempt, long elapsedNanos);

    /** Retries without end, waiting the same delay before each attempt. */
    public static RetryStrategy constantDelay(long delayMillis) {
        return new RetryStrategy() {
            @Override
            public long nextDelayMillis(int attempt, long elapsedNanos) {
                return delayMillis;
            }
        };
    }
}

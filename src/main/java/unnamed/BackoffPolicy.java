package unnamed;

import java.time.Duration;

/**
 * How often and how far apart a failed call is tried again: the first retry waits initialDelay,
 * each later one multiplier times the one before, and at most maxAttempts calls are made in all.
 */
public final class BackoffPolicy {
    public final Duration initialDelay;
    public final double multiplier;
    public final int maxAttempts;

    private BackoffPolicy(Duration initialDelay, double multiplier, int maxAttempts) {
        this.initialDelay = initialDelay;
        this.multiplier = multiplier;
        this.maxAttempts = maxAttempts;
    }

    public static BackoffPolicy exponential(Duration initialDelay, double multiplier, int maxAttempts) {
        return new BackoffPolicy(initialDelay, multiplier, maxAttempts);
    }

    /** The wait before the given retry (1 for the first). */
    public final long delayMillis(int retry) {
        return (long) (initialDelay.toMillis() * Math.pow(multiplier, retry - 1));
    }
}

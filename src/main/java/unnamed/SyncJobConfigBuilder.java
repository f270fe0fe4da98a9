package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Builds a SyncJobConfig. One attempt by default; retryCount and maxRetries (the name the consent
 * fetch uses) each add that many retries after it.
 */
public final class SyncJobConfigBuilder {
    public long delayMillis;
    public long windowMillis;
    public long retryDelayMillis;
    public int maxAttempts = 1;
    public int retryCount;
    public int maxRetries;

    /** The delay between attempts. */
    public final void setRetryPolicy(long delay, TimeUnit unit) {
        this.retryDelayMillis = unit.toMillis(delay);
    }

    /** The window all attempts must fit in. */
    public final void setDuration(long duration, TimeUnit unit) {
        this.windowMillis = unit.toMillis(duration);
    }

    public final SyncJobConfig build() {
        return new SyncJobConfig(delayMillis, windowMillis, retryDelayMillis, maxAttempts + retryCount + maxRetries);
    }
}

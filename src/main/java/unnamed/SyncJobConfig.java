package unnamed;

/**
 * When and how often DataItemReader.scheduleWithRetry runs a callable: the first attempt after
 * delayMillis, at most maxAttempts attempts, retryDelayMillis apart, within windowMillis.
 */
public final class SyncJobConfig {
    public final long delayMillis;
    public final long windowMillis;
    public final long retryDelayMillis;
    public final int maxAttempts;

    public SyncJobConfig(long delayMillis, long windowMillis, long retryDelayMillis, int maxAttempts) {
        this.delayMillis = delayMillis;
        this.windowMillis = windowMillis;
        this.retryDelayMillis = retryDelayMillis;
        this.maxAttempts = maxAttempts;
    }

    public static SyncJobConfigBuilder builder() {
        return new SyncJobConfigBuilder();
    }

    /** The same as builder(), under the name the consent fetch uses. */
    public static SyncJobConfigBuilder newBuilder() {
        return new SyncJobConfigBuilder();
    }
}

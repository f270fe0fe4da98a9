package unnamed;

import com.google.android.clockwork.common.concurrent.RetryConfig;

/**
 * The retry window and count of the scheduled consent fetch. No flag service overrides them in
 * this build, so they follow the consent fetch's retry config (FlagSupplier.DEFAULT_MONITOR_CONFIG,
 * the RetryConfig builder's defaults) that the one-off fetch uses.
 */
public final class FetchRetryFlags {
    private FetchRetryFlags() {
    }

    /** The window all attempts must fit in: the config's longest delay. */
    public static long durationMillis() {
        return RetryConfig.builder().maxDelayMs;
    }

    /** Retries after the first attempt: the config's attempts beyond the first. */
    public static long maxRetries() {
        return RetryConfig.builder().maxAttempts - 1;
    }
}

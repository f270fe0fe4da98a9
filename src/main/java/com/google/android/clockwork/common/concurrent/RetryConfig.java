/*
 * Immutable retry settings copied from a builder, where NO_RETRIES allows a single attempt and the
 * delay fields are exposed for callers to read.
 */
package com.google.android.clockwork.common.concurrent;

public final class RetryConfig {
    public static final RetryConfig NO_RETRIES = builder().setMaxAttempts(1).build();
    private final int maxAttempts;
    public final long initialDelayMs;
    public final float multiplier;
    public final float fuzz;
    public final long maxDelayMs;

    public static RetryConfig$Builder builder() {
        return new RetryConfig$Builder();
    }

    RetryConfig(RetryConfig$Builder builder) {
        this.maxAttempts = builder.maxAttempts;
        this.initialDelayMs = builder.initialDelayMs;
        this.maxDelayMs = builder.maxDelayMs;
        this.multiplier = builder.multiplier;
        this.fuzz = builder.fuzz;
    }

    public final boolean shouldRetry(int attemptNumber) {
        // Example with maxAttempts 3: attempt numbers 1 and 2 return true and 3 returns false;
        // with NO_RETRIES only numbers below 1 return true.
        return attemptNumber < this.maxAttempts;
    }
}

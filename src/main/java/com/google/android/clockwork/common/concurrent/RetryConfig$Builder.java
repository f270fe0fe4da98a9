/*
 * Mutable builder for RetryConfig that starts at one attempt, a one-minute initial delay, a
 * one-hour maximum delay, a multiplier of 2 and fuzz of 0.5; only the attempt count has a setter,
 * and it rejects values below 1.
 */
package com.google.android.clockwork.common.concurrent;

import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;

public final class RetryConfig$Builder {
    public int maxAttempts;
    public long initialDelayMs;
    public long maxDelayMs;
    public float multiplier;
    public float fuzz;

    RetryConfig$Builder() {
        this.maxAttempts = 1;
        this.initialDelayMs = TimeUnit.MINUTES.toMillis(1);
        this.maxDelayMs = TimeUnit.HOURS.toMillis(1);
        this.multiplier = 2.0f;
        this.fuzz = 0.5f;
    }

    public final RetryConfig$Builder setMaxAttempts(int maxAttempts) {
        Preconditions.checkArgument(maxAttempts > 0);
        this.maxAttempts = maxAttempts;
        return this;
    }

    public final RetryConfig build() {
        return new RetryConfig(this);
    }
}

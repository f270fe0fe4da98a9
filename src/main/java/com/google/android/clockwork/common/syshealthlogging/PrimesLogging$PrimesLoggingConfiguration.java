/*
 * Holds four fixed on/off flags per constant; each accessor wraps its flag in a Guava Supplier, so
 * a caller reads the value only when it invokes get.
 */
package com.google.android.clockwork.common.syshealthlogging;

import com.google.common.base.Supplier;

/**
 * Which Primes metrics a process records. Each metric's setting is handed out as a supplier, read
 * when Primes is configured.
 */
public enum PrimesLogging$PrimesLoggingConfiguration {
    /**
     * The only constant: its arguments turn on memory, timer, crash and jank metrics, in the
     * constructor's order.
     */
    HOME(true, true, true, true);

    private final boolean memoryEnabled;
    private final boolean timerEnabled;
    private final boolean crashEnabled;
    private final boolean jankEnabled;

    PrimesLogging$PrimesLoggingConfiguration(
            boolean memoryEnabled, boolean timerEnabled, boolean crashEnabled, boolean jankEnabled) {
        this.memoryEnabled = memoryEnabled;
        this.timerEnabled = timerEnabled;
        this.crashEnabled = crashEnabled;
        this.jankEnabled = jankEnabled;
    }

    /**
     * Each call builds a new lambda, but every one returns the same final field.
     */
    public Supplier<Boolean> memoryConfigs() {
        return () -> memoryEnabled;
    }

    public Supplier<Boolean> timerConfigs() {
        return () -> timerEnabled;
    }

    public Supplier<Boolean> crashConfigs() {
        return () -> crashEnabled;
    }

    public Supplier<Boolean> jankConfigs() {
        return () -> jankEnabled;
    }
}

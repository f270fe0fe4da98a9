/*
 * Holds the platform PowerManager that stream alerting code reads, for example
 * ScreenWakeupController for wake locks and device-idle checks. A shared instance comes from a
 * context-based lazy supplier.
 */
package com.google.android.clockwork.home.alerting;

import android.os.PowerManager;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Proxy around the PowerManager that's used by the stream.
 */
public final class StreamPowerManager {
    /**
     * Supplier built from the creator above and the name "PowerManager"; callers get the shared
     * instance from it.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(StreamPowerManager$$Lambda$0.$instance, "PowerManager");
    public final PowerManager powerManager;

    public StreamPowerManager(PowerManager powerManager) {
        this.powerManager = powerManager;
    }
}

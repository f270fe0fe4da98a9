package com.google.android.clockwork.common.time;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

import unnamed.ElapsedTimes;

/** Default implementation of the {@link MonotoneClock} interface, backed by standard SystemClock. */
public final class DefaultClock implements MonotoneClock, ElapsedTimes {
    /**
     * The creator never uses the Context, because the clock needs none.
     */
    public static final LazyContextSupplier INSTANCE =
        new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    return new DefaultClock();
                }
            },
            "Clock");

    /**
     * Package-private, so code outside this package gets the clock through INSTANCE.
     */
    DefaultClock() {}

    /** @see {@link MonotoneClock#getCurrentTimeMs()} */
    @Override
    public long getCurrentTimeMs() {
        return System.currentTimeMillis();
    }

    /** @see {@link MonotoneClock#getUptimeMs()} */
    @Override
    public long getUptimeMs() {
        // Uptime stops during deep sleep.
        return SystemClock.uptimeMillis();
    }

    /** @see {@link MonotoneClock#getElapsedRealtimeMs()} */
    @Override
    public long getElapsedRealtimeMs() {
        return SystemClock.elapsedRealtime();
    }

    /** @see {@link MonotoneClock#getTimeSinceBootMs()} */
    @Override
    public long getTimeSinceBootMs() {
        // Same source as getElapsedRealtimeMs, so both return one value and include deep sleep.
        return SystemClock.elapsedRealtime();
    }

    /** Wall-clock time, as getCurrentTimeMs. */
    @Override
    public long getCreatedAt() {
        return getCurrentTimeMs();
    }

    /** Uptime, the base of Handler.postAtTime, as getUptimeMs. */
    @Override
    public long getExpiresAt() {
        return getUptimeMs();
    }

    /** Elapsed realtime, the base of elapsed alarms, as getElapsedRealtimeMs. */
    @Override
    public long getUpdatedAt() {
        return getElapsedRealtimeMs();
    }

    /** Time since boot, deep sleep included, as getTimeSinceBootMs. */
    @Override
    public long getElapsedMillis() {
        return getTimeSinceBootMs();
    }

    /** Wall-clock time, as getCurrentTimeMs. */
    @Override
    public long now() {
        return getCurrentTimeMs();
    }
}

package com.google.android.clockwork.common.time;

/**
 * The clock from which uses should get time.
 *
 * <p>This interface defines methods for getting the time in various forms.
 */
public interface MonotoneClock {
    /**
     * Gets the time in milliseconds since January 1, 1970.
     *
     * @see {@link System#currentTimeMillis()}
     */
    public long getCurrentTimeMs();

    /**
     * Gets the time in milliseconds since last boot.
     *
     * @see {@link android.os.SystemClock#uptimeMillis()}
     */
    public long getUptimeMs();

    /**
     * Gets the time in milliseconds since boot.
     *
     * @see {@link android.os.SystemClock#elapsedRealtime()}
     */
    public long getElapsedRealtimeMs();

    /** Gets the time in milliseconds since boot. */
    public long getTimeSinceBootMs();
}

package com.google.android.clockwork.home.battery;

import java.util.Locale;

/**
 * Event containing the battery charge information.
 */
public final class BatteryChargeStateEvent {
    /**
     * The current battery level.
     */
    public final int mBatteryLevel;

    /**
     * The highest possible battery level.
     */
    public final int mBatteryLevelScale;

    /**
     * The battery level, normalized from 0 to 1.
     */
    public final float mNormalizedBatteryLevel;

    /**
     * The charging status constant defined in {@link android.os.BatteryManager}.
     */
    public final int mBatteryStatus;

    /**
     * Whether the device is plugged in.
     */
    public final boolean mPlugged;

    BatteryChargeStateEvent(int level, int scale, int status, boolean plugged) {
        mBatteryLevel = level;
        mBatteryLevelScale = scale;
        // The float cast comes before the division to avoid integer division. Level 57 with scale
        // 100 gives 0.57, not 0. A scale of 0 gives Infinity or NaN rather than throwing.
        mNormalizedBatteryLevel = (float) mBatteryLevel / mBatteryLevelScale;
        mBatteryStatus = status;
        mPlugged = plugged;
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. %1.2f
        // prints 0.57 for the example above.
        return String.format(Locale.ENGLISH,
                "level: %d scale: %d pct: %1.2f status: %d plugged: %b",
                mBatteryLevel, mBatteryLevelScale, mNormalizedBatteryLevel, mBatteryStatus,
                mPlugged);
    }
}

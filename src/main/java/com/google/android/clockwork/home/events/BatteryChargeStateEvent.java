/*
 * Turns a raw battery level and scale into a fraction of full charge, then derives a low-battery
 * flag from that fraction and the plug state. The constructor does all the work and logs a warning
 * when the fraction is NaN. toString formats the stored values, both for that warning and for any
 * other caller.
 */
package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

import android.util.Log;

import java.util.Locale;

/**
 * Describes the battery and the charge state of the device.
 */
public final class BatteryChargeStateEvent implements SysUiEvent {
    private static final String TAG = "BatteryChargeStateEvent";
    /** The platform's default low battery warning level, as a fraction of a full charge. */
    private static final float LOW_BATTERY_LEVEL = 0.15f;

    private final int batteryLevel;
    private final int batteryLevelScale;
    public final float normalizedBatteryLevel;
    public final int batteryStatus;
    public final boolean plugged;
    public final boolean powerSaveMode;
    /** Unplugged at or below the low battery warning level. */
    public final boolean isLowBattery;

    public BatteryChargeStateEvent(
            int batteryLevel,
            int batteryLevelScale,
            int batteryStatus,
            boolean plugged,
            boolean powerSaveMode) {
        this.batteryLevel = batteryLevel;
        this.batteryLevelScale = batteryLevelScale;
        // Float division, so a level of 50 on a scale of 100 gives 0.5; since both inputs are
        // ints, only a level and scale both of zero yield NaN.
        this.normalizedBatteryLevel = this.batteryLevel / (float) this.batteryLevelScale;
        this.batteryStatus = batteryStatus;
        this.plugged = plugged;
        this.powerSaveMode = powerSaveMode;
        // Example: level 12, scale 100, unplugged gives 0.12, which is at or below 0.15, so the
        // flag is true. A NaN fraction compares false, so a NaN event is never low.
        this.isLowBattery = !plugged && this.normalizedBatteryLevel <= LOW_BATTERY_LEVEL;

        // Runs after every field is assigned, because toString reads all of them.
        if (Float.isNaN(this.normalizedBatteryLevel)) {
            String eventString = String.valueOf(this);
            Log.w(TAG, new StringBuilder(27 + String.valueOf(eventString).length())
                    .append("Battery percentage is NaN: ")
                    .append(eventString)
                    .toString());
        }
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale, e.g. "pct:
        // 0.12" for 12 of 100.
        return String.format(
                Locale.ENGLISH,
                "level: %d scale: %d pct: %1.2f status: %d plugged: %b power save: %b",
                batteryLevel, batteryLevelScale, normalizedBatteryLevel, batteryStatus, plugged,
                powerSaveMode);
    }
}

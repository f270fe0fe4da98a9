/*
 * Mutable holder for the five values that BatteryChargeStateEvent's constructor takes, filled in
 * field by field.
 */
package com.google.android.clockwork.home.events;

/** A builder for {@link BatteryChargeStateEvent}. */
public final class BatteryChargeStateEvent$Builder {
    public int batteryLevel;
    public int batteryLevelScale;
    public int batteryStatus;
    public boolean plugged;
    public boolean powerSaveMode;
}

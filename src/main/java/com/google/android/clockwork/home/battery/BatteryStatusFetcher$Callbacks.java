/*
 * Wraps the listener that a fetch reports its results to while it runs.
 */
package com.google.android.clockwork.home.battery;

public final class BatteryStatusFetcher$Callbacks {
    public final BatteryStatusListener listener;

    BatteryStatusFetcher$Callbacks(BatteryStatusListener batteryStatusListener) {
        this.listener = batteryStatusListener;
    }
}

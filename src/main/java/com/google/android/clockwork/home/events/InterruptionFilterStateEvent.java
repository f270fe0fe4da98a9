package com.google.android.clockwork.home.events;

/**
 * Describes the interruption filter state of the device.  This is expected to be one of
 * NotificationManager#INTERRUPTION_FILTER_* (ALL, PRIORITY, NONE, ALARMS).
 */
public final class InterruptionFilterStateEvent {
    /**
     * The current interruption filter of the device, as described in the public API of
     * {@link android.app.NotificationManager} with the prefix "INTERRUPTION_FILTER".
     */
    public final int interruptionFilter;

    /**
     * The filter is stored unchecked, so a value outside the INTERRUPTION_FILTER constants reaches
     * subscribers unchanged.
     */
    public InterruptionFilterStateEvent(int interruptionFilter) {
        this.interruptionFilter = interruptionFilter;
    }
}

package com.google.android.clockwork.home2.module.gps;

/**
 * Event that indicates GPS activity.
 */
public final class GpsActivityEvent {
    /**
     * True while GPS is active, taken from the broadcast's "active" extra.
     */
    public final boolean mActive;

    GpsActivityEvent(boolean active) {
        mActive = active;
    }
}

/*
 * Reports a GPS state change, with active holding the new state.
 */
package com.google.android.clockwork.home.events;

/**
 * The GPS state changed.
 */
public final class GpsActivityEvent {
    public final boolean active;

    public GpsActivityEvent(boolean active) {
        this.active = active;
    }
}

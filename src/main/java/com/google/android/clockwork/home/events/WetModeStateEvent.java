package com.google.android.clockwork.home.events;

/**
 * Describes the wet mode state of the device.
 */
public final class WetModeStateEvent {
    /**
     * If true, the device has entered wet mode.  If false, wet mode has been turned off.
     */
    public final boolean inWetMode;

    /**
     * Carries the full state, unlike WetModeOnEvent, which only requests turning wet mode on.
     */
    public WetModeStateEvent(boolean inWetMode) {
        this.inWetMode = inWetMode;
    }
}

package com.google.android.clockwork.home.events;

/**
 * Describes the current theater mode state of the device.
 */
public final class TheaterModeStateEvent {
    /**
     * Whether the device is currently configured for theater mode.
     */
    public final boolean inTheaterMode;

    /**
     * Carries the full theater mode state, not a toggle request.
     */
    public TheaterModeStateEvent(boolean inTheaterMode) {
        this.inTheaterMode = inTheaterMode;
    }
}

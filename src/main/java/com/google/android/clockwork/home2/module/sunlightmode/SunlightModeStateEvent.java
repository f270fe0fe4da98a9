package com.google.android.clockwork.home2.module.sunlightmode;

/**
 * Event carrying the current sunlight mode state.
 */
public final class SunlightModeStateEvent {
    /**
     * True if screen brightness boost was on when the event was built.
     */
    public final boolean sunlightModeEnabled;

    SunlightModeStateEvent(boolean sunlightMode) {
        this.sunlightModeEnabled = sunlightMode;
    }
}

package com.google.android.clockwork.home.events;

/**
 * Describes a power state change, that the user has clicked the battery button to signal
 * a need to save power.
 */
public final class ToggleBatterySaverModeEvent {
    /**
     * Whether the System UI should show the battery dialog (with info on standby/enhanced battery
     * saver mode).
     */
    public final boolean showDialog;

    /**
     * showDialog only chooses whether the battery dialog appears; the event signals the toggle
     * either way.
     */
    public ToggleBatterySaverModeEvent(boolean showDialog) {
        this.showDialog = showDialog;
    }
}

package com.google.android.clockwork.settings;

/** The watch's time-only (power saver) mode settings. */
public interface TimeOnlyModeConfig {
    /** Whether the home app itself shows the time-only mode, rather than the system. */
    boolean shouldHomeHandleTimeOnlyMode();
}

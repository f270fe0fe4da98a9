package com.google.android.clockwork.home.events;

/**
 * Indicates that the system is under memory pressure.
 */
public final class TrimMemoryEvent {
    /**
     * The specified level of the system memory pressure.
     */
    public final int level;

    /**
     * The memory pressure level is stored as given, without range checks.
     */
    public TrimMemoryEvent(int level) {
        this.level = level;
    }
}

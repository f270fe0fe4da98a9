/*
 * Reports a volume change for one stream type, holding the new level together with the level
 * before the change.
 */
package com.google.android.clockwork.home.events;

/**
 * The volume changed.
 */
public final class VolumeChangeEvent {
    public final int streamType;
    public final int level;
    private final int previousLevel;

    /**
     * Stores the arguments as given; the levels are neither range-checked nor compared.
     */
    public VolumeChangeEvent(int streamType, int level, int previousLevel) {
        this.streamType = streamType;
        this.level = level;
        this.previousLevel = previousLevel;
    }
}

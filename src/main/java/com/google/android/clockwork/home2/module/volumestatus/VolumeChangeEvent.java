package com.google.android.clockwork.home2.module.volumestatus;

/**
 * Event emitted when the volume of an audio stream changes.
 */
public final class VolumeChangeEvent {
    public final int mStreamType;
    /**
     * New and previous levels come from the broadcast. Both read as 0 when the extra is absent.
     */
    public final int mLevel;
    public final int mPreviousLevel;

    VolumeChangeEvent(int type, int level, int previousLevel) {
        this.mStreamType = type;
        this.mLevel = level;
        this.mPreviousLevel = previousLevel;
    }
}

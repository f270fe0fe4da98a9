package com.google.android.clockwork.home2.module.volumestatus;

/**
 * Event emitted when the mute state of an audio stream changes.
 */
public final class MuteChangeEvent {
    /**
     * Stream type comes from the broadcast extra. mMuted is the new mute state.
     */
    public final int mStreamType;
    public final boolean mMuted;

    MuteChangeEvent(int type, boolean muted) {
        this.mStreamType = type;
        this.mMuted = muted;
    }
}

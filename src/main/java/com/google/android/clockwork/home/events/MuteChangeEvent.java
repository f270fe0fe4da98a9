/*
 * Reports that the mute state of one audio stream type changed, with muted giving the new state.
 */
package com.google.android.clockwork.home.events;

/**
 * The mute state changed.
 */
public final class MuteChangeEvent {
    public final int streamType;
    public final boolean muted;

    public MuteChangeEvent(int streamType, boolean muted) {
        this.streamType = streamType;
        this.muted = muted;
    }
}

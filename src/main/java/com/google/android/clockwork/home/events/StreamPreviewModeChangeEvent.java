/*
 * Hands out one shared, immutable event per stream preview mode through obtain, creating each one
 * the first time its mode is requested.
 */
package com.google.android.clockwork.home.events;

/**
 * Class to represent a StreamPreview mode change event
 */
public final class StreamPreviewModeChangeEvent {

    public final int streamPreviewMode;

    // One cached instance per preview mode.
    private static final StreamPreviewModeChangeEvent[] instances =
          new StreamPreviewModeChangeEvent[3];

    /**
     * Private so obtain is the only way to create an instance.
     */
    private StreamPreviewModeChangeEvent(int streamPreviewMode) {
        this.streamPreviewMode = streamPreviewMode;
    }

    /**
     * The mode indexes the three-slot array, so only 0 to 2 work and other values throw
     * ArrayIndexOutOfBoundsException; calling obtain(1) twice returns the same object.
     */
    public static StreamPreviewModeChangeEvent obtain(int streamPreviewMode) {
        if (instances[streamPreviewMode] == null) {
            instances[streamPreviewMode] = new StreamPreviewModeChangeEvent(streamPreviewMode);
        }
        return instances[streamPreviewMode];
    }
}

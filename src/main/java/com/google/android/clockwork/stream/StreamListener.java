package com.google.android.clockwork.stream;

/**
 * Listener interface for StreamManager events.
 */
public interface StreamListener {

    /**
     * Called when the StreamManager has a StreamChangeEvent.
     */
    void onStreamChange(StreamChangeEvent change);
}

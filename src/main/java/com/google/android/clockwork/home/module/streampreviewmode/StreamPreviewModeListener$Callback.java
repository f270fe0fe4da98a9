package com.google.android.clockwork.home.module.streampreviewmode;

import com.google.android.clockwork.home.events.StreamPreviewModeChangeEvent;

/**
 * Callback notified when the stream preview mode changes.
 */
public interface StreamPreviewModeListener$Callback {

    /**
     * Called with the event that describes the new stream preview mode.
     */
    void onPreviewModeChanged(StreamPreviewModeChangeEvent event);

}

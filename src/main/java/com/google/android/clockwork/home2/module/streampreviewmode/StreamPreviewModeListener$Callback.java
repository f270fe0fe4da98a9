/*
 * Receives the cached event for the new mode whenever the card preview mode setting changes.
 */
package com.google.android.clockwork.home2.module.streampreviewmode;

public interface StreamPreviewModeListener$Callback {
    void onPreviewModeChanged(StreamPreviewModeChangeEvent streamPreviewModeChangeEvent);
}

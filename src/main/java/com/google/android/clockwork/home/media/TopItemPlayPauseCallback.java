/*
 * Carries the contents controller and monotonic clock that play/pause handling for the top media
 * item needs.
 */
package com.google.android.clockwork.home.media;

import com.google.android.clockwork.common.time.MonotoneClock;

/** Play/pause callback for the top media item. */
public final class TopItemPlayPauseCallback {
    public final MediaContentsController mediaContentsController;
    /**
     * A monotone clock cannot jump backward when the wall-clock time changes.
     */
    public final MonotoneClock clock;


    TopItemPlayPauseCallback(
            MediaContentsController mediaContentsController,
            MonotoneClock clock) {
        this.mediaContentsController = mediaContentsController;
        this.clock = clock;
    }
}

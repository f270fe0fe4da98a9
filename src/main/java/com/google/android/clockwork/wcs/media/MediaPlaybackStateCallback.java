/*
 * Declares a named callback told when the top item starts playing or pauses.
 */
package com.google.android.clockwork.wcs.media;

public interface MediaPlaybackStateCallback {
    String getName();

    void onTopItemPaused(boolean z, boolean z2, boolean z3);

    void onTopItemPlaying();
}

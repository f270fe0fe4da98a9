/*
 * Joins the active-session and playback-state callbacks into one listener type.
 */
package com.google.android.clockwork.wcs.media;

public interface MediaDataListener extends ActiveMediaSessionChangedCallback, MediaPlaybackStateCallback {
}

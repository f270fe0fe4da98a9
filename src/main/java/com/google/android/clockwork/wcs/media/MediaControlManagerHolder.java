/*
 * Keeps one MediaControlManager reference in a final field for callers to read.
 */
package com.google.android.clockwork.wcs.media;

public final class MediaControlManagerHolder {
    public final MediaControlManager manager;

    public MediaControlManagerHolder(MediaControlManager mediaControlManager) {
        this.manager = mediaControlManager;
    }
}

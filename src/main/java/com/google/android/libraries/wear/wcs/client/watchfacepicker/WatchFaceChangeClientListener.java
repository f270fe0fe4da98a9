package com.google.android.libraries.wear.wcs.client.watchfacepicker;

import android.content.ComponentName;

/**
 * Clients should implement {@link WatchFaceChangeClientListener} to receive notifications when the
 * active WatchFace changes.
 */
public interface WatchFaceChangeClientListener {
    /** Called when changing WatchFace is started. */
    void onWatchFaceChangeStarted(ComponentName newWatchFaceComponent);

    /** Called when changing WatchFace is completed. */
    void onWatchFaceChangeCompleted(ComponentName newWatchFaceComponent, boolean result);
}

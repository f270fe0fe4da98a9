package com.google.android.libraries.wear.wcs.client.watchfacepicker;

import android.os.Bundle;

/**
 * Clients should implement {@link ActiveWatchFaceChangeListener} to receive notifications when the
 * active WatchFace changes.
 */
public interface ActiveWatchFaceChangeListener {
    /** Called when the active WatchFace has changed. */
    void onActiveWatchFaceChanged(Bundle watchFaceState);
}

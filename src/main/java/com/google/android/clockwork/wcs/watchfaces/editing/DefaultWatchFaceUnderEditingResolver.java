/*
 * Holds the session manager and the watch face info resolver together as public fields; no
 * behaviour is shown beyond storing them.
 */
package com.google.android.clockwork.wcs.watchfaces.editing;

import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolver;

public final class DefaultWatchFaceUnderEditingResolver {
    public final WatchFaceEditingSessionManager watchFaceEditingSessionManager;
    public final WatchFaceInfoResolver watchFaceInfoResolver;

    public DefaultWatchFaceUnderEditingResolver(
            WatchFaceEditingSessionManager watchFaceEditingSessionManager,
            WatchFaceInfoResolver watchFaceInfoResolver) {
        this.watchFaceEditingSessionManager = watchFaceEditingSessionManager;
        this.watchFaceInfoResolver = watchFaceInfoResolver;
    }
}

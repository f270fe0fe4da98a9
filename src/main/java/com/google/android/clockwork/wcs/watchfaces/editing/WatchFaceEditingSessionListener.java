/*
 * Callbacks a session requester receives: a start with its token and headless client, an end with
 * its token and a reason code, or a start failure with a reason code.
 */
package com.google.android.clockwork.wcs.watchfaces.editing;

import androidx.wear.watchface.client.HeadlessWatchFaceClient;

public interface WatchFaceEditingSessionListener {
    void onSessionStarted(String sessionToken, HeadlessWatchFaceClient headlessWatchFaceClient);

    void onSessionEnded(String sessionToken, int endReason);

    void onSessionStartFailed(int failureReason);
}

package com.google.android.libraries.wear.wcs.client.watchface;

import android.os.Bundle;

/**
 * Clients should implement {@link WatchFaceEditingSessionClientListener} to receive updates when
 * the status of an editing session changes.
 */
public interface WatchFaceEditingSessionClientListener {

    /**
     * Called when the session died unexpectedly.
     */
    void onSessionDied();

    /**
     * Called when the editing session has finished.
     *
     * @param editSessionId the ID of the session that finished.
     * @param resultReason the reason the editing session finished.
     */
    void onSessionFinished(String editSessionId, int resultReason);

    /**
     * Called when the editing session failed to start.
     *
     * @param status integer describing the status.
     */
    void onSessionStartFailed(int status);

    /**
     * Called when the editing session started.
     *
     * @param editSessionId the ID of the session.
     * @param initialEditingConfig extras describing the initial editing state.
     */
    void onSessionStarted(String editSessionId, Bundle initialEditingConfig);
}

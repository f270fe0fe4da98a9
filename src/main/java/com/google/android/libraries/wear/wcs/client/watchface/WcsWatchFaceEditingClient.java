package com.google.android.libraries.wear.wcs.client.watchface;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;


/** Client for watch face editing sessions. */
public interface WcsWatchFaceEditingClient {
    /**
     * Identifier for this client type. In the default implementation, the futures from
     * startSession, abortSession and endSession resolve to a WatchFaceEditingClientStatusCode,
     * which is EXECUTED only when the service returned 1. getRemoteApiVersion resolves to the raw
     * version the service reports, and callers can compare it with getLocalApiVersion.
     */
    String ID = "WcsWatchFaceEditing";

    /**
     * Starts a watch face editing session. Session updates are delivered to {@code listener}.
     *
     * @param request configuration of the editing session being requested
     * @param listener the listener that will receive watch face editing session updates
     * @return the result code @see {@link WatchFaceEditingClientStatusCode}
     */
    ListenableFuture startSession(
            EditingSessionRequestConfig request, WatchFaceEditingSessionClientListener listener);

    /**
     * Aborts the watch face editing session identified by {@code editSessionId}.
     *
     * @param editSessionId the current edit session's id
     * @return the result code @see {@link WatchFaceEditingClientStatusCode}
     */
    ListenableFuture abortSession(String editSessionId);

    /**
     * Ends the watch face editing session identified by {@code editSessionId} with the final
     * edits in {@code watchFaceFavoriteInfo}.
     *
     * @param editSessionId the current edit session's id
     * @param watchFaceFavoriteInfo final edits of watch face
     * @return the result code, @see {@link WatchFaceEditingClientStatusCode}
     */
    ListenableFuture endSession(String editSessionId, WatchFaceFavoriteInfo watchFaceFavoriteInfo);

    /**
     * Gets the current version of the remote API.
     *
     * @return the API version.
     */
    ListenableFuture getRemoteApiVersion();

    /**
     * Gets the current version of the local API.
     *
     * @return the API version.
     */
    int getLocalApiVersion();
}

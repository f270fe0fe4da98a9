/*
 * Forwards watch face editing calls to a remote binder service and turns its replies into client
 * status codes. Each public call hands a lambda to the inherited execute, which supplies the
 * remote API object and yields a ListenableFuture. startSession registers a death recipient on the
 * service binder before asking for the session. It then wraps the caller's listener in a binder
 * stub, and that stub removes the death recipient when the session fails to start or finishes.
 * Remote statuses pass through convertApiStatusToClientStatus, except the API version, which is
 * returned as is.
 */
package com.google.android.libraries.wear.wcs.client.watchface;

import com.google.common.util.concurrent.ListenableFuture;

import android.os.Bundle;
import android.os.IBinder;

import com.google.android.clockwork.wcs.api.watchface.WatchFaceEditingSessionApiListener;
import com.google.android.clockwork.wcs.api.watchface.WatchFaceEditingSessionApiListener$Stub;
import com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi;
import com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;


/**
 * Default implementation of {@link WcsWatchFaceEditingClient}.
 */
public final class DefaultWcsWatchFaceEditingClient extends Client implements WcsWatchFaceEditingClient {

    public DefaultWcsWatchFaceEditingClient(
            ClientConfiguration clientConfiguration, ConnectionManager connectionManager) {
        // The superclass receives a converter from a raw binder to the API interface and a lambda
        // that reads the remote API version.
        super(clientConfiguration, connectionManager, WcsWatchFaceEditingApi$Stub::asInterface,
                api -> ((WcsWatchFaceEditingApi) api).getApiVersion());
    }

    @Override
    public ListenableFuture startSession(
            EditingSessionRequestConfig editingSessionRequestConfig,
            WatchFaceEditingSessionClientListener listener) {
        return execute(remoteApi -> {
            WcsWatchFaceEditingApi api = (WcsWatchFaceEditingApi) remoteApi;
            // Binder death calls the listener's onSessionDied. Linking before startSession means a
            // service death during the start call is still reported.
            IBinder.DeathRecipient deathRecipient = listener::onSessionDied;
            api.asBinder().linkToDeath(deathRecipient, 0 /* flags */);

            // The returned future holds only whether the start request was accepted; the session
            // outcome arrives later through the listener stub.
            return convertApiStatusToClientStatus(
                    api.startSession(
                            editingSessionRequestConfig,
                            convertToApiListener(listener, api.asBinder(), deathRecipient)));
        });
    }

    @Override
    public ListenableFuture abortSession(String editSessionId) {
        // Any remote status other than 1 becomes UNKNOWN_ERROR, so the caller cannot tell one
        // failure from another.
        return execute(
                api ->
                        convertApiStatusToClientStatus(
                                ((WcsWatchFaceEditingApi) api).abortSession(editSessionId)));
    }

    @Override
    public ListenableFuture endSession(
            String editSessionId, WatchFaceFavoriteInfo watchFaceFavoriteInfo) {
        return execute(
                api ->
                        convertApiStatusToClientStatus(
                                ((WcsWatchFaceEditingApi) api)
                                        .endSession(editSessionId, watchFaceFavoriteInfo)));
    }

    @Override
    public ListenableFuture getRemoteApiVersion() {
        // The remote version is not converted, so it can be compared directly with
        // getLocalApiVersion.
        return execute(api -> ((WcsWatchFaceEditingApi) api).getApiVersion());
    }

    @Override
    public int getLocalApiVersion() {
        return 1;
    }

    /**
     * The two numbering schemes differ: a remote 1 becomes EXECUTED (0), while a remote 0, like
     * every other value, becomes UNKNOWN_ERROR (1).
     */
    private static int convertApiStatusToClientStatus(int apiStatus) {
        // The remote API reports a successful execution as 1.
        switch (apiStatus) {
            case 1:
                return WatchFaceEditingClientStatusCode.EXECUTED;
            default:
                return WatchFaceEditingClientStatusCode.UNKNOWN_ERROR;
        }
    }

    /**
     * Each call builds a new stub. The start-failure status and the finish reason are passed
     * through unconverted. The death recipient is unlinked once the session is over.
     */
    private static WatchFaceEditingSessionApiListener convertToApiListener(
            WatchFaceEditingSessionClientListener clientListener,
            IBinder binder,
            IBinder.DeathRecipient deathRecipient) {
        return new WatchFaceEditingSessionApiListener$Stub() {
            @Override
            public void onSessionStartFailed(int status) {
                // Unlinking before the callback stops a later service death from also calling
                // onSessionDied for a session that never started.
                binder.unlinkToDeath(deathRecipient, 0 /* flags */);
                clientListener.onSessionStartFailed(status);
            }

            @Override
            public void onSessionStarted(String editSessionId, Bundle config) {
                // The death recipient stays linked here, so a service death during an active
                // session still reaches onSessionDied.
                clientListener.onSessionStarted(editSessionId, config);
            }

            @Override
            public void onSessionFinished(String editSessionId, int errorReason) {
                binder.unlinkToDeath(deathRecipient, 0 /* flags */);
                clientListener.onSessionFinished(editSessionId, errorReason);
            }
        };
    }
}

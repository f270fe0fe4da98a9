/*
 * Drops one node-change callback that was added by DefaultNodeApiProvider$4, and releases the
 * shared state once nothing needs it. The connected-nodes listener is removed with the last
 * callback. The client is disconnected only when there are no callbacks and no pending requests.
 */
package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.gms.wearable.Wearable;

/**
 * Removes a callback; the node listener goes with the last one, and the client disconnects once
 * no poll is pending either.
 */
public final class DefaultNodeApiProvider$5 implements Runnable {
    private final NodeApiProvider provider;
    private final NodeApiProvider$ConnectedNodesCallback callback;

    public DefaultNodeApiProvider$5(NodeApiProvider provider, NodeApiProvider$ConnectedNodesCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CalendarFilter.logDOrNotUser("NodeApiProvider", "removing callback");
        // List removal drops a single occurrence, so a callback registered twice stays registered
        // once.
        provider.callbacks.remove(callback);
        if (provider.callbacks.isEmpty() && provider.client.isConnected()) {
            Wearable.NodeApi.removeConnectedNodesListener(provider.client, provider.connectedNodesListener);
        }
        // With activeRequests at 1 and no callbacks, the client stays connected for the pending
        // request.
        if (provider.activeRequests == 0 && provider.callbacks.isEmpty()) {
            CalendarFilter.logDOrNotUser("NodeApiProvider", "disconnecting client");
            provider.client.disconnect();
        }
    }
}

/*
 * Polls the connected nodes once for a single callback, first connecting the shared client if it
 * is neither connected nor connecting.
 */
package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.Arrays;

/** One-shot poll of the connected nodes; the result goes only to the given callback. */
public final class DefaultNodeApiProvider$2 implements Runnable {
    private final NodeApiProvider provider;
    private final NodeApiProvider$ConnectedNodesCallback callback;

    public DefaultNodeApiProvider$2(NodeApiProvider provider, NodeApiProvider$ConnectedNodesCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CalendarFilter.logDOrNotUser("NodeApiProvider", "getConnectedNodes");
        if (!provider.client.isConnected() && !provider.client.isConnecting()) {
            CalendarFilter.logDOrNotUser("NodeApiProvider", "connecting client");
            provider.client.connect();
        }
        // Counted before the request so the client is not disconnected while this poll is pending;
        // passing polled as true below makes the posted handler count it back down.
        provider.activeRequests++;
        // A failed call is posted too, with success false, which still lets the callback connect
        // but keeps it from reporting a lost connection.
        Wearable.NodeApi.getConnectedNodes(provider.client).setResultCallback(
                (NodeApi.GetConnectedNodesResult result) -> NodeApiProvider.postNodeState(provider,
                        result.getStatus().isSuccess(), true, result.getNodes(), Arrays.asList(callback)));
    }
}

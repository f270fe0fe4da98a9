package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.gms.wearable.Wearable;

/** Registers a callback for node changes, connecting the client and the node listener as needed. */
public final class DefaultNodeApiProvider$4 implements Runnable {
    private final NodeApiProvider provider;
    private final NodeApiProvider$ConnectedNodesCallback callback;

    public DefaultNodeApiProvider$4(NodeApiProvider provider, NodeApiProvider$ConnectedNodesCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!provider.client.isConnected() && !provider.client.isConnecting()) {
            CalendarFilter.logDOrNotUser("NodeApiProvider", "connecting client");
            provider.client.connect();
        }
        // The node listener is registered once, with the first callback.
        if (provider.callbacks.isEmpty()) {
            Wearable.NodeApi.addConnectedNodesListener(provider.client, provider.connectedNodesListener);
        }
        // Duplicates are kept; a remove drops one occurrence.
        provider.callbacks.add(callback);
        CalendarFilter.logDOrNotUser("NodeApiProvider", "adding callback");
    }
}

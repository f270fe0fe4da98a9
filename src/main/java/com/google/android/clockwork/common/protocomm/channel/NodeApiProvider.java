package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;

/**
 * NodeApi-based provider that tracks connected nodes over the Google API client.
 */
public final class NodeApiProvider {
    /** The client */
    public final GoogleApiClient client;

    /** List of subscribers to notify on connections and disconnections */
    public final List callbacks;

    /** The handler on which to perform work */
    public final MinimalHandler handler;

    /**
     * Creates a provider whose Google API client uses the Wearable API
     *
     * @param clientProvider The object which provides the Google API client
     * @param handler The object which provides the worker thread
     */
    public NodeApiProvider(GoogleApiClientProvider clientProvider, MinimalHandler handler) {
        // The client is only built here, with the Wearable API; it is not connected in this
        // constructor.
        this.client = clientProvider.getBuilder().addApi(Wearable.API).build();
        this.callbacks = new ArrayList<>();

        this.handler = handler;
    }

    /** Counts the number of active connected node requests */
    public int activeRequests = 0;

    /** Listener for node change notifications */
    public final NodeApi.ConnectedNodesListener connectedNodesListener =
            new DefaultNodeApiProvider$1(this);

    /** Starts connecting the client unless it is connected or already connecting. */
    public final void ensureConnected() {
        if (!client.isConnected() && !client.isConnecting()) {
            CalendarFilter.logDOrNotUser("NodeApiProvider", "connecting client");
            client.connect();
        }
    }

    /** Disconnects the client once no poll is pending and no callback is left. */
    public final void releaseIfIdle() {
        if (activeRequests == 0 && callbacks.isEmpty()) {
            CalendarFilter.logDOrNotUser("NodeApiProvider", "disconnecting client");
            client.disconnect();
        }
    }

    /** Posts the given node state to the provider's handler. */
    public static void postNodeState(NodeApiProvider provider, boolean firstFlag, boolean secondFlag,
            List firstNodes, List secondNodes) {
        // The work runs on the handler's thread, not the caller's. The task takes firstNodes
        // before the two flags, unlike this method's parameter order.
        provider.handler.post(
                new DefaultNodeApiProvider$3(provider, firstNodes, firstFlag, secondFlag, secondNodes));
    }
}

/*
 * Tracks which connected Wear nodes are nearby and starts or drops each registered
 * ChannelIOProvider's channel to match. It shares one GoogleApiClient, connecting it on demand and
 * disconnecting it when idle. Work comes in two ways: one-off polls through getConnectedNodes, or
 * pushes from the platform listener once addConnectedNodesListener has registered a callback; both
 * end in handleResult. Every entry point and every result posts its body to the handler, and the
 * callbacks list and activeRequests counter are touched only inside those posted runnables. The
 * client is disconnected once no poll is outstanding and no callback remains registered.
 */
package com.google.android.clockwork.common.protocomm.channel;

import android.text.TextUtils;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.zzal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DefaultNodeApiProvider implements NodeApiProvider {
    /**
     * Receives platform pushes and treats them as unpolled results for every registered callback,
     * using the callbacks list as it stands when the posted work runs.
     */
    public final NodeApi.ConnectedNodesListener connectedNodesListener = new NodeApi.ConnectedNodesListener() {
        public final void onConnectedNodes(List list) {
            handleResult(true, false, list, callbacks);
        }
    };
    /**
     * Callbacks that want push updates. The platform listener is registered when this goes from
     * empty to one entry and removed when it empties again.
     */
    public final List callbacks;
    /**
     * Counts polls issued by getConnectedNodes whose result has not yet been handled; together
     * with callbacks it decides when the client may disconnect.
     */
    public int activeRequests = 0;
    public final GoogleApiClient client;
    private final MinimalHandler handler;


    public DefaultNodeApiProvider(GoogleApiClientProvider googleApiClientProvider, MinimalHandler minimalHandler) {
        // The client is built here but not connected; each entry point connects it lazily.
        client = googleApiClientProvider.getBuilder().addApi(Wearable.API).build();
        callbacks = new ArrayList<>();
        handler = minimalHandler;
    }

    public final void getConnectedNodes(final NodeApiProvider$ConnectedNodesCallback connectedNodesCallback) {
        handler.post(new Runnable() {
            public final void run() {
                CalendarFilter.logDOrNotUser("NodeApiProvider", "getConnectedNodes");
                // Connects only when the client is neither connected nor connecting, so a poll
                // issued during a pending connect does not call connect again.
                if (!client.isConnected() && !client.isConnecting()) {
                    CalendarFilter.logDOrNotUser("NodeApiProvider", "connecting client");
                    client.connect();
                }
                // Counted before the request goes out and released in handleResult whatever the
                // status, so a failed poll still lets the client disconnect later.
                activeRequests++;
                Wearable.NodeApi.getConnectedNodes(client).setResultCallback(new ResultCallback() {
                    public final void onResult(Result result) {
                        NodeApi.GetConnectedNodesResult nodeApi$GetConnectedNodesResult = (NodeApi.GetConnectedNodesResult) result;
                        // Wrapping only the caller's callback keeps this poll's answer away from
                        // the push subscribers.
                        handleResult(nodeApi$GetConnectedNodesResult.mStatus.isSuccess(), true, nodeApi$GetConnectedNodesResult.ir, Arrays.asList(new NodeApiProvider$ConnectedNodesCallback[]{connectedNodesCallback}));
                    }
                });
            }
        });
    }

    /**
     * Pushes and polls both arrive here; polled says whether this result balances an increment of
     * activeRequests. The callbacks parameter shadows the field of the same name.
     */
    final void handleResult(final boolean success, final boolean polled, final List nodes, final List callbacks) {
        handler.post(new Runnable() {
            public final void run() {
                // The nearby scan feeds only the debug log line, so it is skipped when that
                // logging is off; a null list is scanned as empty.
                if (CalendarFilter.isDorNotUser("NodeApiProvider")) {
                    boolean anyNearby = false;
                    for (Object node : (nodes != null ? nodes : new ArrayList())) {
                        if (((Node) node).isNearby()) {
                            anyNearby = true;
                            break;
                        }
                    }
                    CalendarFilter.logDOrNotUser("NodeApiProvider", "handleResult. success: %b, polled: %b, any nearby: %b", success, polled, anyNearby);
                }

                // A failed poll or a missing node list says nothing about the nodes, so no callback
                // acts on it.
                for (NodeApiProvider$ConnectedNodesCallback nodeApiProvider$ConnectedNodesCallback : (List<NodeApiProvider$ConnectedNodesCallback>) (success && nodes != null ? callbacks : new ArrayList())) {
                    // Scans every node for the provider's remote id. A matching node that is not
                    // nearby leaves the flag false but the scan goes on, so for entries [A not
                    // nearby, A nearby] the result is true.
                    List<Node> connectedNodes = nodes;

                    nodeApiProvider$ConnectedNodesCallback.channelIoProvider.logD("onConnectedNodes");
                    boolean isNodeNearby = false;
                    Iterator nodeIterator = connectedNodes.iterator();
                    while (true) {
                        if (!nodeIterator.hasNext()) {
                            break;
                        }
                        Node node = (Node) nodeIterator.next();
                        if (TextUtils.equals(node.getId(), nodeApiProvider$ConnectedNodesCallback.channelIoProvider.remoteNodeId)) {
                            if (node.isNearby()) {
                                isNodeNearby = true;
                                break;
                            } else {
                                nodeApiProvider$ConnectedNodesCallback.channelIoProvider.logD("node present, but not nearby");
                                isNodeNearby = false;
                            }
                        }
                    }
                    // Nearby but idle starts a connection, and absent but active counts as a lost
                    // connection; the other two cases change nothing.
                    if (isNodeNearby && !nodeApiProvider$ConnectedNodesCallback.channelIoProvider.active) {
                        nodeApiProvider$ConnectedNodesCallback.channelIoProvider.logD("present and not active. connecting");
                        ChannelIOProvider provider = nodeApiProvider$ConnectedNodesCallback.channelIoProvider;
                        provider.logD("connect");
                        // The active check above runs without the lock, so it is repeated under
                        // the provider's lock. Only the caller that flips active to true goes on
                        // to open a channel; continue moves to the next callback.
                        synchronized (provider.lock) {
                            if (provider.active) {
                                provider.logD("tried to connect while already connecting or connected");
                                continue;
                            }
                            // The timeout is reset before active is set, both inside the lock.
                            provider.resetTimeout("connection");
                            provider.active = true;
                        }
                        // Open the channel to the remote node on the provider's own client.
                        GoogleApiClient channelClient = provider.client;
                        String remoteNodeId = provider.remoteNodeId;
                        String channelPath = provider.channelPath;
                        ClearcutLogger.TimeZoneOffsetProvider.zzb(channelClient, "client is null");
                        ClearcutLogger.TimeZoneOffsetProvider.zzb(remoteNodeId, "nodeId is null");
                        ClearcutLogger.TimeZoneOffsetProvider.zzb(channelPath, "path is null");
                        // The open request runs on the provider's client, and its result goes to a
                        // ChannelIOProvider$4 built around the same provider.
                        channelClient.zzd(new zzal(channelClient, remoteNodeId, channelPath))
                                .setResultCallback(new ChannelIOProvider$4(provider));
                    } else if (!isNodeNearby && nodeApiProvider$ConnectedNodesCallback.channelIoProvider.active) {
                        nodeApiProvider$ConnectedNodesCallback.channelIoProvider.logD("not present and active. handling connection lost");
                        // Reports the loss through the provider's error path, passing the value 2.
                        nodeApiProvider$ConnectedNodesCallback.channelIoProvider.handleConnectionError(2);
                    }
                }

                // Pushes were never counted, so only a polled result decrements the counter.
                if (polled) {
                    activeRequests--;
                }
                // Uses the field, not the shadowing parameter: the client stays connected while
                // any push subscriber is registered, even after the last poll returns.
                if (activeRequests == 0 && DefaultNodeApiProvider.this.callbacks.isEmpty()) {
                    CalendarFilter.logDOrNotUser("NodeApiProvider", "disconnecting client");
                    client.disconnect();
                }
            }
        });
    }

    public final void addConnectedNodesListener(final NodeApiProvider$ConnectedNodesCallback connectedNodesCallback) {
        handler.post(new Runnable() {
            public final void run() {
                if (!client.isConnected() && !client.isConnecting()) {
                    CalendarFilter.logDOrNotUser("NodeApiProvider", "connecting client");
                    client.connect();
                }
                // The emptiness test runs before the add, so the platform listener is registered
                // only for the first callback.
                if (callbacks.isEmpty()) {
                    Wearable.NodeApi.addConnectedNodesListener(client, connectedNodesListener);
                }
                callbacks.add(connectedNodesCallback);
                CalendarFilter.logDOrNotUser("NodeApiProvider", "adding callback");
            }
        });
    }

    public final void removeConnectedNodesListener(final NodeApiProvider$ConnectedNodesCallback connectedNodesCallback) {
        handler.post(new Runnable() {
            public final void run() {
                CalendarFilter.logDOrNotUser("NodeApiProvider", "removing callback");
                callbacks.remove(connectedNodesCallback);
                // The platform listener is removed only when no callback remains and the client is
                // still connected.
                if (callbacks.isEmpty() && client.isConnected()) {
                    Wearable.NodeApi.removeConnectedNodesListener(client, connectedNodesListener);
                }
                // Same idle rule as in handleResult: disconnect only when no poll is outstanding
                // and no subscriber is left.
                if (activeRequests == 0 && callbacks.isEmpty()) {
                    CalendarFilter.logDOrNotUser("NodeApiProvider", "disconnecting client");
                    client.disconnect();
                }
            }
        });
    }
}

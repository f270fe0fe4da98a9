package com.google.android.clockwork.common.protocomm.channel;

import android.text.TextUtils;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Hands a node state to the given callbacks: a provider whose remote node became nearby opens its
 * channel, one whose node went away while active is handled as a lost connection (code 2). The
 * client disconnects once no poll is pending and no callback is registered.
 */
public final class DefaultNodeApiProvider$3 implements Runnable {
    private final NodeApiProvider provider;
    private final List nodes;
    private final boolean success;
    private final boolean polled;
    private final List callbacks;

    public DefaultNodeApiProvider$3(NodeApiProvider provider, List nodes, boolean success, boolean polled,
            List callbacks) {
        this.provider = provider;
        this.nodes = nodes;
        this.success = success;
        this.polled = polled;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        // The nearby scan only feeds the debug log, so it is skipped when that logging is off.
        if (CalendarFilter.isDorNotUser("NodeApiProvider")) {
            boolean anyNearby = false;
            for (Object node : nodes) {
                if (((Node) node).isNearby()) {
                    anyNearby = true;
                    break;
                }
            }
            CalendarFilter.logDOrNotUser("NodeApiProvider",
                    "handleResult. success: %b, polled: %b, any nearby: %b", success, polled, anyNearby);
        }
        for (Object callbackObject : callbacks) {
            IOProvider ioProvider = ((NodeApiProvider$ConnectedNodesCallback) callbackObject).ioProvider;
            ioProvider.logD("onConnectedNodes");
            // Matched by node id. A node missing from the list counts as not nearby.
            boolean isNodeNearby = false;
            for (Object nodeObject : nodes) {
                Node node = (Node) nodeObject;
                if (TextUtils.equals(node.getId(), ioProvider.remoteNodeId)) {
                    if (node.isNearby()) {
                        isNodeNearby = true;
                        break;
                    } else {
                        ioProvider.logD("node present, but not nearby");
                    }
                }
            }
            if (isNodeNearby && !ioProvider.active) {
                ioProvider.logD("present and not active. connecting");
                connect(ioProvider);
            } else if (success && !isNodeNearby && ioProvider.active) {
                ioProvider.logD("not present and active. handling connection lost");
                ioProvider.handleConnectionError(2);
            }
        }
        // Only polls were counted in activeRequests, so only they count down.
        if (polled) {
            provider.activeRequests--;
        }
        if (provider.activeRequests == 0 && provider.callbacks.isEmpty()) {
            CalendarFilter.logDOrNotUser("NodeApiProvider", "disconnecting client");
            provider.client.disconnect();
        }
    }

    private static void connect(IOProvider ioProvider) {
        ioProvider.logD("connect");
        // The re-check and set under the lock keep two events from opening two channels.
        synchronized (ioProvider.lock) {
            if (ioProvider.active) {
                ioProvider.logD("tried to connect while already connecting or connected");
                return;
            }
            ioProvider.resetTimeout("connection");
            ioProvider.active = true;
        }
        // Opens the channel to the remote node on the provider's own client.
        GoogleApiClient client = Preconditions.checkNotNull(ioProvider.client, "client is null");
        String remoteNodeId = Preconditions.checkNotNull(ioProvider.remoteNodeId, "nodeId is null");
        String channelPath = Preconditions.checkNotNull(ioProvider.channelPath, "path is null");
        Wearable.ChannelApi.openChannel(client, remoteNodeId, channelPath)
                .setResultCallback(new ChannelIOProvider$4(ioProvider));
    }
}

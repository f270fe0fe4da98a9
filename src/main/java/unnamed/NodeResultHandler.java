/*
 * Applies one node-list result to every registered ChannelIoProvider, then updates the
 * NodeApiProvider's poll count. For each provider it looks for a nearby node whose id equals the
 * provider's nodeId. If one is found while the provider is inactive, it marks the provider active,
 * arms the "connection" timeout and opens a channel to nodeId and path. If none is found while the
 * provider is active, it reports a disconnect (code 2), which closes the provider.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import android.text.TextUtils;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.Iterator;
import java.util.List;

public final class NodeResultHandler implements Runnable {
    public final NodeApiProvider nodeApi;
    public final List nodes;
    /**
     * Used only in the debug log line.
     */
    public final boolean success;
    /**
     * When true, run() decrements nodeApi.pendingPolls once after all providers are handled.
     */
    public final boolean polled;
    public final List controllers;

    @Override
    public final void run() {
        NodeApiProvider nodeApi = this.nodeApi;
        List nodes = this.nodes;
        boolean success = this.success;
        boolean polled = this.polled;
        List controllers = this.controllers;
        // The nearby scan runs only when NodeApiProvider logging is on, because its result feeds
        // only the log line.
        if (LogUtil.isLoggable("NodeApiProvider")) {
            boolean anyNearby = false;
            for (Object node : nodes) {
                if (((NodeParcelable) node).d) {
                    anyNearby = true;
                    break;
                }
            }
            LogUtil.debugFormat("NodeApiProvider", "handleResult. success: %b, polled: %b, any nearby: %b",
                    success, polled, anyNearby);
        }
        for (MultiTargetHolder controller : (List<MultiTargetHolder>) controllers) {
            ChannelIoProvider provider = (ChannelIoProvider) controller.a;
            provider.logDebug("onConnectedNodes");
            Iterator iterator = nodes.iterator();
            // The loop always ends in a break: after the first nearby match, or when the list runs
            // out. A matching node that is not nearby continues the scan, so unless another entry
            // with the same id is nearby, it is treated like a missing node.
            while (true) {
                if (iterator.hasNext()) {
                    NodeParcelable node = (NodeParcelable) iterator.next();
                    if (!TextUtils.equals(node.a, provider.nodeId)) {
                        continue;
                    }
                    if (node.d) {
                        if (!provider.active) {
                            provider.logDebug("present and not active. connecting");
                            provider.logDebug("connect");
                            synchronized (provider.lock) {
                                // Checked again under lock because the earlier check ran without
                                // it; a provider that became active in between is left alone.
                                if (provider.active) {
                                    provider.logDebug("tried to connect while already connecting or connected");
                                    break;
                                }
                                provider.startTimeout("connection");
                                provider.active = true;
                            }
                            GoogleApiClient client = provider.client;
                            String nodeId = provider.nodeId;
                            String path = provider.path;
                            NullChecks.checkNotNull(client, "client is null");
                            NullChecks.checkNotNull(nodeId, "nodeId is null");
                            NullChecks.checkNotNull(path, "path is null");
                            client.enqueue(new OpenChannelCall(client, nodeId, path))
                                    .h(new ChannelIoProviderCallback(provider, 1));
                        }
                        break;
                    }
                    provider.logDebug("node present, but not nearby");
                    continue;
                }
                if (provider.active) {
                    provider.logDebug("not present and active. handling connection lost");
                    provider.handleError(2);
                }
                break;
            }
        }
        // onResultHandled runs for every result, polled or not, and only after every provider has
        // been processed.
        if (polled) {
            nodeApi.pendingPolls--;
        }
        nodeApi.onResultHandled();
    }

    public NodeResultHandler(NodeApiProvider nodeApi, List nodes, boolean success, boolean polled, List controllers) {
        this.nodeApi = nodeApi;
        this.nodes = nodes;
        this.success = success;
        this.polled = polled;
        this.controllers = controllers;
    }
}

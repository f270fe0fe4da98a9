/*
 * Tracks which wearable nodes announce each watched service path and which nodes are connected.
 * watchServices creates a node set per path, listens for data changes on that path and queries
 * existing items to seed the set. Connected node ids are cached separately through the node
 * listener and an initial fetch. Each per-service set is locked on itself, and the id cache is
 * guarded by connectedNodeIdsLock.
 */
package com.google.android.clockwork.host;

import com.google.android.gms.wearable.Wearable;
import android.net.Uri;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

@Deprecated
public final class WearableServiceRegistry {
    public static final LazyContextSupplier<WearableServiceRegistry> INSTANCE = new LazyContextSupplier(new WearableServiceRegistry$1(),
            "WearableSRegistry");
    public final WearableServiceRegistry$MyNodeListener nodeListener = new WearableServiceRegistry$MyNodeListener(this);
    private final WearableServiceRegistry$MyDataListener dataListener = new WearableServiceRegistry$MyDataListener(this);
    /**
     * Maps a formatted service path to a HashSet of node ids. The map is concurrent but the sets
     * are not, so each access to a set synchronizes on that set.
     */
    public final ConcurrentHashMap watchedServices = new ConcurrentHashMap<>();
    private final Object connectedNodeIdsLock = new Object();
    private final Set connectedNodeIds = new ArraySet();
    public final GoogleApiClient apiClient;
    private final WearableHost wearableHost;

    WearableServiceRegistry(GoogleApiClient apiClient, WearableHost wearableHost) {
        this.apiClient = apiClient;
        this.wearableHost = wearableHost;
    }

    /**
     * Returns a new copy made under the set's lock, so callers may change it freely. An unwatched
     * path gives an empty set, and an invalid path throws from formatPath.
     */
    public final Set getNodesWithService(String servicePath) {
        Set nodes = new HashSet<>();
        HashSet watchedNodes = (HashSet) this.watchedServices.get(formatPath(servicePath));
        if (watchedNodes != null) {
            synchronized (watchedNodes) {
                nodes.addAll(watchedNodes);
            }
            if (Log.isLoggable("WearableSRegistry", Log.DEBUG)) {
                String valueOf = String.valueOf(nodes);
                Log.d("WearableSRegistry", new StringBuilder(String.valueOf(servicePath).length() + 30 + String.valueOf(valueOf).length()).append("getNodesWithService: ").append(servicePath).append("; nodes: ").append(valueOf).toString());
            }
        }
        return nodes;
    }

    public final Set getConnectedNodesWithServiceWithoutCache(String servicePath) {
        ThreadUtils.checkNotMainThread();
        // Blocks for up to five seconds, which is why calls from the main thread are refused.
        NodeApi.GetConnectedNodesResult result = (NodeApi.GetConnectedNodesResult) Wearable.NodeApi.getConnectedNodes(this.apiClient).await(5L, TimeUnit.SECONDS);
        Set nodes;
        if (result.mStatus.isSuccess()) {
            Set connectedIds = new HashSet<>();
            for (Node node : (List<Node>) result.getNodes()) {
                connectedIds.add(node.getId());
            }
            Set cachedIds = new HashSet<>();
            synchronized (this.connectedNodeIdsLock) {
                cachedIds.addAll(this.connectedNodeIds);
            }
            // A mismatch with the cache is only logged; the result always uses the freshly fetched
            // ids.
            if (!connectedIds.equals(cachedIds)) {
                String valueOf = String.valueOf(cachedIds);
                String valueOf2 = String.valueOf(connectedIds);
                Log.e("WearableSRegistry", new StringBuilder(String.valueOf(valueOf).length() + 46 + String.valueOf(valueOf2).length()).append("Cached connected node ids: ").append(valueOf).append(" but GMS returned: ").append(valueOf2).toString());
            }
            // For example, connected {a, b} and announcing {b, c} give {b}. The result is Guava's
            // unmodifiable view over these two local sets.
            Set nodesWithService = getNodesWithService(servicePath);
            Preconditions.checkNotNull(connectedIds, "set1");
            Preconditions.checkNotNull(nodesWithService, "set2");
            // Intersection of the connected nodes and the nodes announcing the service.
            nodes = Sets.intersection(connectedIds, nodesWithService);
            if (Log.isLoggable("WearableSRegistry", Log.DEBUG)) {
                String valueOf = String.valueOf(nodes);
                Log.d("WearableSRegistry", new StringBuilder(String.valueOf(servicePath).length() + 51 + String.valueOf(valueOf).length()).append("getConnectedNodesWithServiceWithoutCache: ").append(servicePath).append("; nodes: ").append(valueOf).toString());
            }
        } else {
            Status status = result.mStatus;
            int statusCode = status.getStatusCode();
            String statusMessage = status.getStatusMessage();
            Log.e("WearableSRegistry", new StringBuilder(String.valueOf(statusMessage).length() + 44).append("Error fetching connected nodes: ").append(statusCode).append(" ").append(statusMessage).toString());
            // On failure the caller gets an empty immutable set, not null.
            nodes = ImmutableSet.of();
        }
        return nodes;
    }

    public final void watchServices(String... servicePaths) {
        for (String servicePath : servicePaths) {
            if (Log.isLoggable("WearableSRegistry", Log.DEBUG)) {
                String valueOf = String.valueOf(servicePath);
                Log.d("WearableSRegistry", valueOf.length() != 0 ? "watchService: ".concat(valueOf) : new String("watchService: "));
            }
            String path = formatPath(servicePath);
            // A path that is already watched is skipped, so repeated calls neither add a second
            // listener nor reset its set.
            if (this.watchedServices.get(path) == null) {
                this.watchedServices.put(path, new HashSet<>());
                Uri uri = new Uri.Builder().scheme("wear").path(path).build();
                this.wearableHost.addDataListenerForFeature(WearableHost.getFeatureFromPath(uri.getPath()), this.dataListener);
                // Filter 0 is DataApi.FILTER_LITERAL, so only items at exactly this path match.
                // Because the URI has no authority, items from any node match.
                WearableHost.setCallback(Wearable.DataApi.getDataItems(this.apiClient, uri, 0), new WearableServiceRegistry$3(this, path));
            }
        }
    }

    /**
     * Makes a path start with exactly one slash: "music" becomes "/music" and "/music" stays the
     * same. Null, empty, or "//" input throws IllegalArgumentException.
     */
    public static String formatPath(String servicePath) {
        if (TextUtils.isEmpty(servicePath)) {
            throw new IllegalArgumentException("Service path must not be empty.");
        }
        if (servicePath.startsWith("//")) {
            throw new IllegalArgumentException("Service path must not start with a double slash.");
        }
        StringBuilder builder = new StringBuilder();
        if (!servicePath.startsWith("/")) {
            builder.append("/");
        }
        return builder.append(servicePath).toString();
    }

    /**
     * Clears and refills the cache under one lock, so readers never see a half-filled set. A null
     * collection just empties the cache.
     */
    public final void saveConnectedNodes(Collection nodes) {
        synchronized (this.connectedNodeIdsLock) {
            this.connectedNodeIds.clear();
            if (nodes != null) {
                for (Node node : (Collection<Node>) nodes) {
                    this.connectedNodeIds.add(node.getId());
                }
            }
        }
    }
}

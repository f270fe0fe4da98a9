/*
 * Receives the connected-nodes query started when the registry is created and saves the returned
 * nodes as the registry's cached ids. A failure only logs a warning and leaves the cache
 * unchanged, so the cache stays empty until a node-change event arrives.
 */
package com.google.android.clockwork.host;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.NodeApi;

final class WearableServiceRegistry$4 implements ResultCallback {
    private final WearableServiceRegistry registry;

    WearableServiceRegistry$4(WearableServiceRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onResult(Result result) {
        NodeApi.GetConnectedNodesResult nodesResult = (NodeApi.GetConnectedNodesResult) result;
        if (nodesResult.mStatus.isSuccess()) {
            String valueOf = String.valueOf(nodesResult.getNodes());
            Log.i("WearableSRegistry", new StringBuilder(String.valueOf(valueOf).length() + 21).append("fetchConnectedNodes: ").append(valueOf).toString());
            // saveConnectedNodes replaces the whole cache instead of merging, so a node missing
            // from this list is dropped.
            this.registry.saveConnectedNodes(nodesResult.getNodes());
        } else {
            String valueOf = String.valueOf(nodesResult.mStatus);
            Log.w("WearableSRegistry", new StringBuilder(String.valueOf(valueOf).length() + 32).append("Couldn't fetch connected nodes: ").append(valueOf).toString());
        }
    }
}

// Stand-in for the wearable data layer's NodeApi implementation: the watch is the local node,
// the connected nodes and their listeners are WatchDataLayer's.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

import java.util.Collections;
import java.util.List;

public final class LocalNodeApi implements NodeApi {
    private final WatchDataLayer layer = WatchDataLayer.get();

    @Override
    public PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient client) {
        return new CompletedPendingResult<GetLocalNodeResult>(new GetLocalNodeResult(Status.RESULT_SUCCESS, layer.getLocalNode()),
                s -> new GetLocalNodeResult(s, null));
    }

    @Override
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        // Only nodes added by connectNode, and not yet taken away by disconnectNode, are listed,
        // so the list is empty until a test connects one. The real NodeApi instead reports the
        // devices the Play services process is connected to.
        return new CompletedPendingResult<GetConnectedNodesResult>(
                new GetConnectedNodesResult(Status.RESULT_SUCCESS, layer.getConnectedNodes()),
                s -> new GetConnectedNodesResult(s, Collections.<Node>emptyList()));
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, NodeListener listener) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.addNodeListener(listener), true));
    }

    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, NodeListener listener) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.removeNodeListener(listener), false));
    }

    @Override
    public PendingResult<Status> addConnectedNodesListener(GoogleApiClient client, ConnectedNodesListener listener) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.addConnectedNodesListener(listener), true));
    }

    @Override
    public PendingResult<Status> removeConnectedNodesListener(GoogleApiClient client, ConnectedNodesListener listener) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.removeConnectedNodesListener(listener), false));
    }
}

// Stand-in for the Play services wearable data layer's NodeApi: the local node and the
// connected nodes (GoogleApiClient-based form).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public interface NodeApi {
    /** Told when a node connects or disconnects. */
    interface NodeListener {
        void onPeerConnected(Node peer);

        void onPeerDisconnected(Node peer);
    }

    /** Told the connected nodes whenever they change. */
    interface ConnectedNodesListener {
        void onConnectedNodes(List<Node> connectedNodes);
    }

    interface GetLocalNodeResult extends Result {
        Node getNode();
    }

    interface GetConnectedNodesResult extends Result {
        List<Node> getNodes();
    }

    PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient client);

    PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client);

    PendingResult<Status> addListener(GoogleApiClient client, NodeListener listener);

    PendingResult<Status> removeListener(GoogleApiClient client, NodeListener listener);

    PendingResult<Status> addConnectedNodesListener(GoogleApiClient client, ConnectedNodesListener listener);

    PendingResult<Status> removeConnectedNodesListener(GoogleApiClient client, ConnectedNodesListener listener);
}

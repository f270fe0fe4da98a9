// Stand-in for the Play services wearable data layer's NodeApi: the local node and the
// connected nodes (GoogleApiClient-based form).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

import unnamed.ResultHolder;

public interface NodeApi {
    /**
     * Told when a node connects or disconnects. Both calls do nothing unless overridden (some of
     * the project's listeners take the node in another form).
     */
    interface NodeListener {
        default void onPeerConnected(Node peer) {}

        default void onPeerDisconnected(Node peer) {}

        /** The same calls for listeners that take the node as its parcel. */
        default void onPeerConnected$ar$class_merging(com.google.android.gms.wearable.internal.NodeParcelable peer) {}

        default void onPeerDisconnected$ar$class_merging(com.google.android.gms.wearable.internal.NodeParcelable peer) {}
    }

    /** Told the connected nodes whenever they change. */
    interface ConnectedNodesListener {
        void onConnectedNodes(List<Node> connectedNodes);
    }

    /** The local node; also the project's ResultHolder, whose payload is the node's parcel. */
    class GetLocalNodeResult extends ResultHolder {
        public final Status mStatus;
        public final Node node;

        public GetLocalNodeResult(Status status, Node node) {
            super(status, (com.google.android.gms.wearable.internal.NodeParcelable) node, 6);
            this.mStatus = status;
            this.node = node;
        }

        public Node getNode() {
            return node;
        }
    }

    /** The connected nodes; also the project's ResultHolder, whose payload is the node list. */
    class GetConnectedNodesResult extends ResultHolder {
        public final Status mStatus;
        public final List<Node> nodes;

        public GetConnectedNodesResult(Status status, List<Node> nodes) {
            super(status, nodes, 5);
            this.mStatus = status;
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }
    }

    PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient client);

    PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client);

    PendingResult<Status> addListener(GoogleApiClient client, NodeListener listener);

    PendingResult<Status> removeListener(GoogleApiClient client, NodeListener listener);

    PendingResult<Status> addConnectedNodesListener(GoogleApiClient client, ConnectedNodesListener listener);

    PendingResult<Status> removeConnectedNodesListener(GoogleApiClient client, ConnectedNodesListener listener);
}

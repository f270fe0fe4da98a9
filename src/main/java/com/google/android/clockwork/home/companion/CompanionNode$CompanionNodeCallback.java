/*
 * Holds a RemoteActionRpc and, once a target node id is known, sends that RPC's data, path and
 * result callback to the node through its host.
 */
package com.google.android.clockwork.home.companion;

import com.google.android.gms.wearable.DataMap;

public final class CompanionNode$CompanionNodeCallback {
    private final RemoteActionRpc rpc;

    CompanionNode$CompanionNodeCallback(RemoteActionRpc rpc) {
        this.rpc = rpc;
    }

    public final void onNode(String nodeId) {
        RemoteActionRpc rpc = this.rpc;
        rpc.rpcHost.sendRpc(nodeId, DataMap.fromBundle(rpc.rpcData), rpc.rpcPath, rpc.resultCallback);
    }
}

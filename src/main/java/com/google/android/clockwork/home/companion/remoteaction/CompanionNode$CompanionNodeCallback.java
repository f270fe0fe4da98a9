/*
 * Sends the RPC of the wrapped RemoteActionRpc once a target node ID is known: its rpcData bundle
 * is converted to a DataMap and sent on rpcPath, and resultCallback receives the reply.
 */
package com.google.android.clockwork.home.companion.remoteaction;

import com.google.android.gms.wearable.DataMap;

public final class CompanionNode$CompanionNodeCallback {
public final void onNode(String str) {
                RemoteActionRpc remoteActionRpc = this.rpc;
                // rpcHost is non-null here because RemoteActionRpc.send returns early when it is
                // null, before creating this callback.
                remoteActionRpc.rpcHost.sendRpc(str, DataMap.fromBundle(remoteActionRpc.rpcData), remoteActionRpc.rpcPath, remoteActionRpc.resultCallback);
            }

    private final RemoteActionRpc rpc;

    CompanionNode$CompanionNodeCallback(RemoteActionRpc remoteActionRpc) {
        this.rpc = remoteActionRpc;
    }
}

/*
 * Finds the node that advertises the handle_remote_intent capability and delivers it to a caller,
 * either by blocking or through a callback. onNodeOrCompanionNode skips the lookup when a concrete
 * node id is given. For an empty id or the "othernode" marker it queries the capability
 * asynchronously, and handleCapabilityResult passes the first reported node's id to the callback.
 * Each failure is only logged, and the callback then never runs.
 */
package com.google.android.clockwork.home.companion;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;

import com.google.android.gms.wearable.Wearable;

public final class CompanionNode {
    /**
     * The supplier ignores its context; the class holds no state, since all its methods are
     * static.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(context -> new CompanionNode(), "CompanionNode");

    CompanionNode() {
    }

    /**
     * Blocking form of the lookup: returns the first node in the capability's node set, or null
     * after logging when the call fails or no node is reported. With several nodes, which one
     * comes first depends on the set's iteration order.
     */
    @Deprecated
    public static Node getCompanionNodeSync() {
        CapabilityApi.GetCapabilityResult cmdNodeInfo = (CapabilityApi.GetCapabilityResult) WearableHost.await(Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), "handle_remote_intent", 1));
        Node companionNode = null;
        if (!cmdNodeInfo.mStatus.isSuccess()) {
            String status = String.valueOf(cmdNodeInfo.mStatus);
            Log.e("CompanionNode", new StringBuilder(String.valueOf(status).length() + 25).append("Failed to getCapability: ").append(status).toString());
        } else {
            CapabilityInfo info = cmdNodeInfo.getCapability();
            if (info.getNodes() == null || info.getNodes().isEmpty()) {
                Log.e("CompanionNode", "Unable to reach any nodes thru CapabilityApi.");
            } else {
                companionNode = (Node) info.getNodes().iterator().next();
                if (companionNode == null) {
                    Log.e("CompanionNode", "Failed to get companion node");
                }
            }
        }
        return companionNode;
    }

    public static void onNodeOrCompanionNode(String nodeId, CompanionNode$CompanionNodeCallback callback) {
        // A null or empty id is handled like "othernode"; any other id invokes the callback at
        // once on the calling thread.
        if (TextUtils.isEmpty(nodeId) || "othernode".equals(nodeId)) {
            Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), "handle_remote_intent", 1)
                    .setResultCallback(result -> handleCapabilityResult(callback, (CapabilityApi.GetCapabilityResult) result));
        } else {
            callback.onNode(nodeId);
        }
    }

    private static void handleCapabilityResult(CompanionNode$CompanionNodeCallback callback, CapabilityApi.GetCapabilityResult cmdNodeInfo) {
        if (!cmdNodeInfo.mStatus.isSuccess()) {
            String status = String.valueOf(cmdNodeInfo.mStatus);
            Log.e("CompanionNode", new StringBuilder(String.valueOf(status).length() + 25).append("Failed to getCapability: ").append(status).toString());
            return;
        }
        CapabilityInfo info = cmdNodeInfo.getCapability();
        if (info.getNodes() == null || info.getNodes().isEmpty()) {
            Log.e("CompanionNode", "Unable to reach any nodes thru CapabilityApi.");
            return;
        }
        Node companionNode = (Node) info.getNodes().iterator().next();
        if (companionNode == null) {
            Log.e("CompanionNode", "Failed to get companion node");
            return;
        }
        callback.onNode(companionNode.getId());
    }
}

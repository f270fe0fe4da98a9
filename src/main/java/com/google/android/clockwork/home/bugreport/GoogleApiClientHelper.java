/*
 * Looks up this device's Wearable node id through the shared client and returns null when the id
 * cannot be obtained.
 */
package com.google.android.clockwork.home.bugreport;

import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.NodeApi;

import com.google.android.gms.wearable.Wearable;

/**
 * A helper to query the Google Api Client, forcing synchronous/blocking calls.
 */
final class GoogleApiClientHelper {
    static String getLocalNodeId() {
        try {
            NodeApi.GetLocalNodeResult result = (NodeApi.GetLocalNodeResult) WearableHost.await(Wearable.NodeApi.getLocalNode(WearableHost.getSharedClient()));
            // A failed status is logged and returns null.
            if (result.mStatus.isSuccess()) {
                return result.getNode().getId();
            }
            Log.e("GoogleApiClientHelper", "Unable to fetch local node id");
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}

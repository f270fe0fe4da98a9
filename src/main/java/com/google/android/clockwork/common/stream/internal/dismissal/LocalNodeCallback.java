/*
 * Deletes the local node's own dismissal data item for one package once the local node lookup
 * returns. It builds the item's URI from the node and DismissalWriter.getDismissalDataItemPath,
 * then issues the delete through the writer's client and logs the outcome with DeleteItemCallback.
 * A failed lookup or a null node is only logged.
 */
package com.google.android.clockwork.common.stream.internal.dismissal;

import com.google.android.gms.wearable.Wearable;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

/** Callback to delete the local node's dismissal data item for an app. */
public final class LocalNodeCallback implements ResultCallback {

    private final DismissalWriter writer;
    private final String packageName;

    public LocalNodeCallback(DismissalWriter writer, String packageName) {
        this.writer = writer;
        this.packageName = packageName;
    }

    @Override
    public void onResult(Result result) {
        NodeApi.GetLocalNodeResult getLocalNodeResult = (NodeApi.GetLocalNodeResult) result;
        if (getLocalNodeResult.getStatus().isSuccess()) {
            Node node = getLocalNodeResult.getNode();
            if (node != null) {
                // Tying the URI to this node keeps items under other nodes' authorities out of the
                // delete.
                Uri uri = WearableHostUtil.wearUri(node, DismissalWriter.getDismissalDataItemPath(packageName));
                // Filter type 0 is the Wearable literal filter, so only this exact URI is matched,
                // not a prefix.
                WearableHost.setCallback(
                        Wearable.DataApi.deleteDataItems(writer.client, uri, 0), new DeleteItemCallback());
            } else {
                Log.w("DismissalWriter", "Node is null.");
            }
        } else {
            String statusString = String.valueOf(getLocalNodeResult.getStatus());
            Log.w(
                "DismissalWriter", new StringBuilder(statusString.length() + 26)
                    .append("Error getting local node: ")
                    .append(statusString)
                    .toString());
        }
    }
}

/*
 * Delivers the connected nodes with the mapped status, copying them into a new list owned by the
 * result.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.ArrayList;
import java.util.List;

final class WearableClientCallbacks$GetConnectedNodesCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$GetConnectedNodesCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onGetConnectedNodes(GetConnectedNodesResponse response) {
        // A new list is always built, so a null nodes field gives an empty list instead of null.
        // Later changes to response.nodes do not affect the result.
        List arrayList = new ArrayList();
        if (response.nodes != null) {
            arrayList.addAll(response.nodes);
        }
        maybeSetAndClear(new NodeApiImpl$GetConnectedNodesResultImpl(StatusCodesUtil.create(response.statusCode), arrayList));
    }
}

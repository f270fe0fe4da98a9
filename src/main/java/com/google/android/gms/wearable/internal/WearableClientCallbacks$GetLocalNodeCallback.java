/*
 * Delivers the local node response as a result with the status mapped by StatusCodesUtil and the
 * node as received. Only the first call counts.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$GetLocalNodeCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$GetLocalNodeCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onGetLocalNode(GetLocalNodeResponse response) {
        maybeSetAndClear(new NodeApiImpl$GetLocalNodeResultImpl(StatusCodesUtil.create(response.statusCode), response.node));
    }
}

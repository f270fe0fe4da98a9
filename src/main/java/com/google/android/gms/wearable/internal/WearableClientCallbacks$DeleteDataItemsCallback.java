/*
 * Packs a delete response into a result holding the mapped status and the numDeleted count as
 * received. Both go to the holder together, at most once.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$DeleteDataItemsCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$DeleteDataItemsCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onDeleteDataItem(DeleteDataItemsResponse response) {
        maybeSetAndClear(new DataApiImpl.DeleteDataItemsResultImpl(StatusCodesUtil.create(response.statusCode), response.numDeleted));
    }
}

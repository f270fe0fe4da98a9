/*
 * Packs a single data item response into a result with the status mapped by StatusCodesUtil and
 * the item as received. It reaches the holder at most once.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$GetDataItemCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$GetDataItemCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onGetDataItem(GetDataItemResponse response) {
        maybeSetAndClear(new DataApiImpl.DataItemResultImpl(StatusCodesUtil.create(response.statusCode), response.dataItem));
    }
}

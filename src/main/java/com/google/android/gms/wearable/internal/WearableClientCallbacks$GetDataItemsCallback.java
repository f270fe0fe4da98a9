/*
 * Wraps the DataHolder received from the service in a DataItemBuffer and delivers it as the
 * result. No status code is read here, unlike the response-based callbacks.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataItemBuffer;

final class WearableClientCallbacks$GetDataItemsCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$GetDataItemsCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onDataHolderReady(DataHolder dataHolder) {
        maybeSetAndClear(new DataItemBuffer(dataHolder));
    }
}

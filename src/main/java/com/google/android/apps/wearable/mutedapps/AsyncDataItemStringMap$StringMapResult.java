/*
 * Holds one query's DataItemBuffer together with the feature and log tags it was made for, so a
 * callback can tell which map produced it.
 */
package com.google.android.apps.wearable.mutedapps;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataItemBuffer;

/**
 * Result of an asynchronous query, wrapping the returned data items.
 */
public final class AsyncDataItemStringMap$StringMapResult implements Result {

    public final DataItemBuffer dataItemBuffer;
    public final String featureTag;
    public final String logTag;

    public AsyncDataItemStringMap$StringMapResult(String featureTag, DataItemBuffer dataItemBuffer, String logTag) {
        this.dataItemBuffer = dataItemBuffer;
        this.featureTag = featureTag;
        this.logTag = logTag;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        // Status comes straight from the buffer, so a failed query is reported here without a
        // separate status field.
        return this.dataItemBuffer.mStatus;
    }
}

/*
 * Wraps a DataItemBuffer so it can be passed as a Result. getStatus and release both delegate to
 * the wrapped buffer. Releasing the wrapper therefore releases the buffer it was built from.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataItemBuffer;

/** Wrapper Result */
public final class AsyncDataItemStringMap$StringMapResult implements Result {
    public final DataItemBuffer dataItemBuffer;
    public final String featureTag = "friendlyappnames";
    public final String logTag = "FriendlyAppNameMap";

    public AsyncDataItemStringMap$StringMapResult(DataItemBuffer dataItemBuffer) {
        this.dataItemBuffer = dataItemBuffer;
    }

    @Override
    public final Status getStatus() {
        return dataItemBuffer.getStatus();
    }

    public final void release() {
        dataItemBuffer.release();
    }
}

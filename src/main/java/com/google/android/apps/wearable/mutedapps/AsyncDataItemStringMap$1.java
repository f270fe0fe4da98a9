/*
 * Turns the raw result of a data-item query into a StringMapResult for a caller's callback. The
 * constructor keeps the owning map and the downstream callback, and onResult wraps the buffer with
 * that map's feature and log tags.
 */
package com.google.android.apps.wearable.mutedapps;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItemBuffer;

/**
 * Wraps the DataItemBuffer of a query into a StringMapResult and passes it to the callback.
 */
final class AsyncDataItemStringMap$1 implements ResultCallback {

    private final AsyncDataItemStringMap map;
    private final ResultCallback callback;

    AsyncDataItemStringMap$1(AsyncDataItemStringMap map, ResultCallback callback) {
        this.map = map;
        this.callback = callback;
    }

    @Override // com.google.android.gms.common.api.ResultCallback
    public final void onResult(Result result) {
        // The cast assumes the pending result came from a data-item query; any other Result type
        // throws ClassCastException.
        DataItemBuffer buffer = (DataItemBuffer) result;
        this.callback.onResult(new AsyncDataItemStringMap$StringMapResult(this.map.featureTag, buffer, this.map.logTag));
    }
}

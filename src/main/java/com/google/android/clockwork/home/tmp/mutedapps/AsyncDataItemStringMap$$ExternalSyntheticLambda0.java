/*
 * Adapts a callback that expects a wrapped string-map result to the raw result the wearable data
 * API delivers. The stored callback is captured at construction. When onResult runs, it treats the
 * incoming result as a DataItemBuffer and forwards it to that callback inside a new
 * StringMapResult.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.DataItemBuffer;

public final class AsyncDataItemStringMap$$ExternalSyntheticLambda0
        implements com.google.android.gms.common.api.ResultCallback {
    public final com.google.android.gms.common.api.ResultCallback
            f$1;

    public AsyncDataItemStringMap$$ExternalSyntheticLambda0(
            com.google.android.gms.common.api.ResultCallback resultCallback) {
        this.f$1 = resultCallback;
    }

    @Override
    public final void onResult(Result result) {
        com.google.android.gms.common.api.ResultCallback resultCallback = this.f$1;
        // The cast throws ClassCastException if the delivered result is not a DataItemBuffer, and
        // then the stored callback is never reached.
        DataItemBuffer dataItemBuffer = (DataItemBuffer)result;
        resultCallback.onResult(new AsyncDataItemStringMap$StringMapResult(dataItemBuffer));
    }
}

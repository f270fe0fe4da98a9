/*
 * Receives a GMS Core Result and converts it through the supplied ResultWrapper. If the wrapped
 * result is not a success, it logs the status message. It then disconnects the client reached
 * through the callback's chain of fields, whether or not the result succeeded.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreResultCallback;

/**
 * Delegate for a GCore {@link com.google.android.gms.common.api.ResultCallback}. Wraps the result
 * with the {@link ResultWrapper}, logs a failed result and disconnects the callback's client.
 */
public final class GcoreResultCallbackDelegate implements ResultCallback {
    private final GcoreResultCallback callback;
    private final ResultWrapper resultWrapper;

    public GcoreResultCallbackDelegate(GcoreResultCallback callback, ResultWrapper wrapper) {
        this.callback = callback;
        this.resultWrapper = wrapper;
    }

    public final void onResult(Result result) {
        GcoreResultCallback callback = this.callback;

        // The wrapper chooses the GcoreResult type, so the success check and the message come from
        // it and not from the raw Result.
        GcoreResult gcoreResult = resultWrapper.wrap(result);

        if (!gcoreResult.isSuccess()) {
            String str = "Log attempt failed: ";
            // String.valueOf turns a null message into "null", so the length sum and append below
            // never see null.
            String valueOf = String.valueOf(gcoreResult.getStatusMessage());
            Log.e("ClientLoggingBackend", new StringBuilder(str.length() + valueOf.length()).append(str).append(valueOf).toString());
        }
        // This runs after logging on both paths, so each delivered result ends with a disconnect.
        callback.outer.callbacks.client.client.disconnect();
    }

}

/*
 * Result callback for the status data item write: it logs an error with the status code when the
 * put fails and does nothing on success.
 */
package com.google.android.clockwork.home.module.dynamicringer;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

final class DynamicRingerModule$2 implements ResultCallback {
    public final void onResult(Result result) {
        // The cast expects the result of a DataApi put; any other Result type throws
        // ClassCastException.
        DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
        if (!dataItemResult.getStatus().isSuccess()) {
            int statusCode = dataItemResult.getStatus().getStatusCode();
            Log.e("DynamicRinger", new StringBuilder(61).append("unable to update /dynamic_ringer/status dataItem: ").append(statusCode).toString());
        }
    }
}

/*
 * Handles the result of putting a Wearable data item. The result is cast to DataItemResult, and
 * its status decides whether an error line is logged or, when enabled, a debug line. The callback
 * changes no other state.
 */
package com.google.android.clockwork.home.ios.notification;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

/**
 * Result of writing the incoming-call data item. A failed put is only logged and never retried.
 */
final class IncomingCallHandler$1 implements ResultCallback {
    IncomingCallHandler$1() {
    }

    @Override
    public final void onResult(Result result) {
        // The cast assumes this callback is only set on a putDataItem result. Any other result
        // type would throw ClassCastException.
        DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
        if (!dataItemResult.getStatus().isSuccess()) {
            Log.e("AncsIncomingCallHandler",
                    "Unable to put data item: " + dataItemResult.getStatus());
        } else if (Log.isLoggable("AncsIncomingCallHandler", Log.DEBUG)) {
            Log.d("AncsIncomingCallHandler", "Successfully put data item");
        }
    }
}

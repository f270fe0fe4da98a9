package com.google.android.clockwork.home.ios.notification;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

/**
 * Result of deleting the incoming-call data item when the call is dismissed. A failed delete is
 * only logged and never retried.
 */
final class IncomingCallHandler$2 implements ResultCallback {
    IncomingCallHandler$2() {
    }

    @Override
    public final void onResult(Result result) {
        DataApi.DeleteDataItemsResult deleteResult = (DataApi.DeleteDataItemsResult) result;
        if (!deleteResult.getStatus().isSuccess()) {
            Log.e("AncsIncomingCallHandler",
                    "Unable to delete data item: " + deleteResult.getStatus());
        } else if (Log.isLoggable("AncsIncomingCallHandler", Log.DEBUG)) {
            Log.d("AncsIncomingCallHandler", "Successfully deleted data item");
        }
    }
}

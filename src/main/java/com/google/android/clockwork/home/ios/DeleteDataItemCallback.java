/*
 * Logs the outcome of a Wearable data-item delete request. It casts the result to
 * DeleteDataItemsResult. On failure it logs the status text as an error; on success it logs a
 * debug line only when debug logging is enabled for the tag.
 */
package com.google.android.clockwork.home.ios;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

final class DeleteDataItemCallback implements ResultCallback {
    @Override
    public final void onResult(Result result) {
        // The cast assumes this callback is attached only to a delete request's pending result;
        // any other Result type throws ClassCastException.
        DataApi.DeleteDataItemsResult deleteDataItemsResult = (DataApi.DeleteDataItemsResult) result;
        if (!deleteDataItemsResult.getStatus().isSuccess()) {
            String valueOf = String.valueOf(deleteDataItemsResult.getStatus());
            Log.e("AncsIncomingCallHandler",
                    new StringBuilder(valueOf.length() + 28)
                            .append("Unable to delete data item: ").append(valueOf).toString());
        } else if (Log.isLoggable("AncsIncomingCallHandler", Log.DEBUG)) {
            Log.d("AncsIncomingCallHandler", "Successfully deleted data item");
        }
    }
}

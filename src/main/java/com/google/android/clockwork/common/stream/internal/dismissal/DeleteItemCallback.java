package com.google.android.clockwork.common.stream.internal.dismissal;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;

/** Callback to log the result of deleting the dismissals of an app. */
final class DeleteItemCallback implements ResultCallback {
    @Override  // ResultCallback
    public void onResult(Result result) {
        DataApi.DeleteDataItemsResult deleteDataItemsResult = (DataApi.DeleteDataItemsResult) result;
        Status status = deleteDataItemsResult.getStatus();
        if (status.isSuccess()) {
            // Success is logged only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("DismissalWriter", Log.DEBUG)) {
                Log.d("DismissalWriter", "Successfully deleted data item");
            }
        } else {
            String statusString = String.valueOf(status);
            // 28 is the length of the fixed message text, so the builder is presized exactly.
            Log.e(
                "DismissalWriter", new StringBuilder(statusString.length() + 28)
                    .append("Unable to delete data item: ")
                    .append(statusString)
                    .toString());
        }
    }
}

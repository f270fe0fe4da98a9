package com.google.android.clockwork.common.stream.internal.dismissal;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;

/** Callback to log the result of persisting a data item. */
final class PutItemCallback implements ResultCallback {
    @Override  // ResultCallback
    public void onResult(Result result) {
        DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
        Status status = dataItemResult.getStatus();
        if (status.isSuccess()) {
            // Success is logged only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("DismissalWriter", Log.DEBUG)) {
                Log.d("DismissalWriter", "Successfully put data item");
            }
        } else {
            String statusString = String.valueOf(status);
            // 25 is the length of the fixed message text, so the builder is presized exactly.
            Log.e(
                "DismissalWriter", new StringBuilder(statusString.length() + 25)
                    .append("Unable to put data item: ")
                    .append(statusString)
                    .toString());
        }
    }
}

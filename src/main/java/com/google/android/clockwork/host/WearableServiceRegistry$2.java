/*
 * Handles the result of storing a service announcement data item. On success it logs the stored
 * item's URI, but only when debug logging is on. On failure it logs an error naming the service
 * path given to the constructor.
 */
package com.google.android.clockwork.host;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

public final class WearableServiceRegistry$2 implements ResultCallback {
    private final String servicePath;

    public WearableServiceRegistry$2(String servicePath) {
        this.servicePath = servicePath;
    }

    @Override
    public final void onResult(Result result) {
        DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
        if (dataItemResult.mStatus.isSuccess()) {
            if (Log.isLoggable("WearableSRegistry", Log.DEBUG)) {
                String valueOf = String.valueOf(dataItemResult.getDataItem().getUri());
                Log.d("WearableSRegistry", new StringBuilder(String.valueOf(valueOf).length() + 28).append("Announced service path URI: ").append(valueOf).toString());
            }
        } else {
            String valueOf2 = String.valueOf(this.servicePath);
            // An empty path logs only the prefix; otherwise the path is appended, so a failure for
            // "/x" logs "Error announcing service path: /x".
            Log.e("WearableSRegistry", valueOf2.length() != 0 ? "Error announcing service path: ".concat(valueOf2) : new String("Error announcing service path: "));
        }
    }
}

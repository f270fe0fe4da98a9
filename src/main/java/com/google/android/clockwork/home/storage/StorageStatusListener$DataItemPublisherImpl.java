/*
 * Publishes a storage data item through the Wearable DataApi on the shared client and logs only
 * whether the put succeeded.
 */
package com.google.android.clockwork.home.storage;

import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

public final class StorageStatusListener$DataItemPublisherImpl implements StorageStatusListener$DataItemPublisher {
    public StorageStatusListener$DataItemPublisherImpl() {
    }

    public final void publishDataItem(PutDataMapRequest putDataMapRequest) {
        // The request is converted with asPutDataRequest, and the callback runs when the put
        // completes; a failure is logged, not retried.
        WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), putDataMapRequest.asPutDataRequest()), new ResultCallback() {
            public final void onResult(Result result) {
                boolean isSuccess = ((DataApi.DataItemResult) result).getStatus().isSuccess();
                // Capacity 13 fits "success:" (8 chars) plus "false" (5 chars).
                StringBuilder stringBuilder = new StringBuilder(13);
                stringBuilder.append("success:");
                stringBuilder.append(isSuccess);
                Log.d("StorageStatusListener", stringBuilder.toString());
            }
        });
    }
}

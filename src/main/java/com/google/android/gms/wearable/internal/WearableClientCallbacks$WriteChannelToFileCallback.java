/*
 * Reports the outcome of writing a channel to a file as a Status built from the raw response code.
 * It is delivered at most once.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$WriteChannelToFileCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$WriteChannelToFileCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onChannelReceiveFile(ChannelReceiveFileResponse response) {
        maybeSetAndClear(new Status(response.statusCode));
    }
}

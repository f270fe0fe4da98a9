/*
 * Passes a Status received from the service to the holder as the result itself, without wrapping
 * it, and at most once.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$StatusCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$StatusCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onStatus(Status status) {
        maybeSetAndClear(status);
    }
}

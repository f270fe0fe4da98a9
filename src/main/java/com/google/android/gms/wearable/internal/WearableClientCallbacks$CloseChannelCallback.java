/*
 * Reports a close-channel response as a Status built directly from the raw response code, without
 * StatusCodesUtil. The holder receives it at most once.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$CloseChannelCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$CloseChannelCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onCloseChannel(CloseChannelResponse response) {
        maybeSetAndClear(new Status(response.statusCode));
    }
}

/*
 * Delivers an open-channel response as a result with the status mapped by StatusCodesUtil and the
 * channel as received. It sets the holder at most once, so repeats are ignored.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$OpenChannelCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$OpenChannelCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onOpenChannelCompleted(OpenChannelResponse response) {
        maybeSetAndClear(new ChannelApiImpl$OpenChannelResultImpl(StatusCodesUtil.create(response.statusCode), response.channel));
    }
}

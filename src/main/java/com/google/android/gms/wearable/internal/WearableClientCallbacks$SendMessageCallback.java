/*
 * Reports a send-message response as a result holding only the status, mapped by StatusCodesUtil.
 * The holder receives it at most once.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$SendMessageCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$SendMessageCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onSendMessage(SendMessageResponse response) {
        maybeSetAndClear(new MessageApiImpl.SendMessageResultImpl(StatusCodesUtil.create(response.statusCode)));
    }
}

/*
 * Adapts a Play services ResultCallback for a send-message result to
 * MessageApiWrapper.SendMessageCallback. It passes on only whether the result's status was a
 * success.
 */
package com.google.android.clockwork.mediacontrols.browser;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;

class SendMessageCallbackAdapter
        implements ResultCallback<MessageApi.SendMessageResult> {

    private final MessageApiWrapper.SendMessageCallback callback;

    SendMessageCallbackAdapter(MessageApiWrapper.SendMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(MessageApi.SendMessageResult result) {
        // Any non-success status, whatever its code, reaches the callback as false.
        callback.onResult(result.getStatus().isSuccess());
    }
}

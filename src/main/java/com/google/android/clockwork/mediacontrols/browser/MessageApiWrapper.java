package com.google.android.clockwork.mediacontrols.browser;

import com.google.android.gms.wearable.MessageApi;

/** Sends data-layer messages and registers message listeners per feature. */
public interface MessageApiWrapper {
    /** Told whether a message was sent. */
    interface SendMessageCallback {
        void onResult(boolean success);
    }

    void sendMessage(String target, String path, byte[] data);

    void sendMessage(String target, String path, byte[] data, SendMessageCallback callback);

    void addListenerForFeature(MessageApi.MessageListener listener, String feature);

    void removeListenerForFeature(MessageApi.MessageListener listener, String feature);
}

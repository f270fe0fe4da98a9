/*
 * Sends wearable messages and registers message listeners through the shared client and instance
 * that WearableHost supplies. One sendMessage overload leaves the pending result to
 * WearableHost.consumeUnchecked. The other passes the result to a SendMessageCallbackAdapter,
 * which reduces it to a success flag.
 */
package com.google.android.clockwork.mediacontrols.browser;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;

public final class DefaultMessageApiWrapper implements MessageApiWrapper {

    @Override
    public void sendMessage(String target, String path, byte[] data) {
        // The caller gets no result from this overload and cannot learn whether delivery
        // succeeded.
        WearableHost.consumeUnchecked(Wearable.MessageApi.sendMessage(
                WearableHost.getSharedClient(),
                target, path, data));
    }

    @Override
    public void sendMessage(String target, String path, byte[] data, SendMessageCallback callback) {
        // The adapter reports only whether the send status was a success.
        WearableHost.setCallback(
                Wearable.MessageApi.sendMessage(
                WearableHost.getSharedClient(), target, path, data),
                new SendMessageCallbackAdapter(callback));
    }

    @Override
    public void addListenerForFeature(MessageApi.MessageListener listener, String feature) {
        // Listeners are keyed by feature, so removal must pass the same feature and listener pair.
        WearableHost.getInstance().addMessageListenerForFeature(feature, listener);
    }

    @Override
    public void removeListenerForFeature(MessageApi.MessageListener listener, String feature) {
        WearableHost.getInstance().removeMessageListenerForFeature(feature, listener);
    }
}

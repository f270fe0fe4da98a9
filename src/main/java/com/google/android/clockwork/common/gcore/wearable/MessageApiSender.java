package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;

public interface MessageApiSender {
    /**
     * One shared zero-length array for messages with no body; it has no elements that could be
     * changed.
     */
    public static final byte[] EMPTY_PAYLOAD = new byte[0];

    /**
     * Sends the message to one node under the given path, with delivery reported through the
     * returned observable.
     */
    public abstract CwReactive$Observable sendMessageAsync(String targetNodeId, String path, byte[] message);
}

package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;

import java.io.IOException;
import java.io.InterruptedIOException;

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

    /**
     * Sends the message and waits for sendMessageAsync's result; a failure it reports (an
     * exception as the result) is thrown as an IOException.
     */
    default void sendMessage(String targetNodeId, String path, byte[] message) throws IOException {
        Object result;
        try {
            result = sendMessageAsync(targetNodeId, path, message).blockingSubscribe();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("Interrupted sending message to " + targetNodeId);
        }
        if (result instanceof IOException) {
            throw (IOException) result;
        }
        if (result instanceof Throwable) {
            throw new IOException((Throwable) result);
        }
    }
}

package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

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
     * Sends the message and waits for the outcome; a failure the observable reports as an
     * IOException is thrown here.
     */
    public default void sendMessage(String targetNodeId, String path, byte[] message) throws IOException {
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        sendMessageAsync(targetNodeId, path, message).subscribe(outcome::complete);
        Object result;
        try {
            result = outcome.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("Interrupted while sending to " + path);
        } catch (ExecutionException e) {
            throw new IOException(e.getCause());
        }
        if (result instanceof IOException) {
            throw (IOException) result;
        }
    }
}

/*
 * Writes and deletes data items. Deletes take a DeleteMatcher and come in blocking and observable
 * forms. Local-node writes are observable, and the default method makes a blocking form by waiting
 * on that observable.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

public interface DataApiWriter {
    /**
     * Shared empty asset map for writes that carry no assets.
     */
    public static final ImmutableMap NO_ASSETS = ImmutableMap.of();

    void deleteDataItems(DataApiWriter$DeleteMatcher dataApiWriter$DeleteMatcher) throws GmsCoreDataApiException;

    CwReactive$Observable deleteDataItemsAsync(DataApiWriter$DeleteMatcher dataApiWriter$DeleteMatcher);

    CwReactive$Observable putDataItemForLocalNodeAsync(String str, byte[] bArr, Map map);

    /**
     * Blocking write: waits for putDataItemForLocalNodeAsync to complete. A failed write (completed
     * with an exception) or an interrupted wait throws IOException.
     */
    default void putDataItemForLocalNode(String path, byte[] data, Map assets) throws IOException {
        Object result;
        try {
            // blockingSubscribe waits for the write's completion value; a Throwable value means
            // the write failed.
            result = putDataItemForLocalNodeAsync(path, data, assets).blockingSubscribe();
        } catch (InterruptedException e) {
            // The interrupt flag is set again so that code up the stack still sees the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted writing data item " + path, e);
        }
        // An IOException is rethrown as it is, any other Throwable is wrapped, and any other value
        // counts as success.
        if (result instanceof IOException) {
            throw (IOException) result;
        }
        if (result instanceof Throwable) {
            throw new IOException("Failed writing data item " + path, (Throwable) result);
        }
    }
}

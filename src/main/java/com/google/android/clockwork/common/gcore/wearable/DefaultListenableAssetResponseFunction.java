/*
 * Turns an asset file-descriptor response into a future holding the asset's bytes. It reads
 * exactly as many bytes as the descriptor's stat size. A negative size, a read error or an
 * IllegalStateException becomes a failed future with an IOException.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.wearable.DataClient;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A Function that converts a GetFdForAssetResponse into a byte[] asset.
 */
public final class DefaultListenableAssetResponseFunction implements AsyncFunction {
    /**
     * Stateless, so one shared instance serves every caller; the private constructor prevents
     * others.
     */
    public static final DefaultListenableAssetResponseFunction INSTANCE = new DefaultListenableAssetResponseFunction();

    private DefaultListenableAssetResponseFunction() {
    }

    @Override
    public final ListenableFuture apply(Object obj) throws IOException {
        DataClient.GetFdForAssetResponse response = (DataClient.GetFdForAssetResponse) obj;
        try {
            try (InputStream inputStream = response.getInputStream()) {
                // A negative stat size means the descriptor does not refer to a regular file.
                int statSize = (int) response.getFdForAsset().getStatSize();
                if (statSize < 0) {
                    return Futures.immediateFailedFuture(new IOException("Failed to load asset: file descriptor is not a file"));
                }
                try (DataInputStream dataInputStream = new DataInputStream(inputStream)) {
                    // Example: a stat size of 1024 gives a 1024-byte array. readFully throws
                    // EOFException if the stream ends sooner, and the catch below turns that into
                    // a failed future.
                    byte[] bytes = new byte[statSize];
                    dataInputStream.readFully(bytes);
                    return Futures.immediateFuture(bytes);
                } catch (IOException e) {
                    return Futures.immediateFailedFuture(e);
                }
            }
        } catch (IllegalStateException e) {
            return Futures.immediateFailedFuture(new IOException("Failed to load asset: ", e));
        } finally {
            // The finally block releases the response on every path, after the try-with-resources
            // blocks have closed the streams.
            if (response != null) {
                response.release();
            }
        }
    }
}

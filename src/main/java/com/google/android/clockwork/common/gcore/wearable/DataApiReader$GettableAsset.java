/*
 * Loads one asset's bytes on demand through the Wearable DataApi, using the client and timeout of
 * the DefaultDataApiReader it was created by. The constructor freezes the asset, so the handle it
 * keeps does not depend on the buffer it came from. get blocks the calling thread until the file
 * descriptor result arrives or the reader's timeout passes.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.Wearable;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class DataApiReader$GettableAsset {
    private final DataItemAsset dataItemAsset;
    private final DefaultDataApiReader reader;

    public final byte[] get() throws IOException {
        InputStream inputStream = null;
        // get waits on await, so it is rejected on the main thread.
        ThreadUtils.checkNotMainThread();
        DataApi.GetFdForAssetResult result = null;
        try {
            GoogleApiClient googleApiClient = this.reader.googleApiClient;
            // The wait is bounded by the reader's timeoutProvider, read anew on each call.
            result = (DataApi.GetFdForAssetResult) Wearable.DataApi.getFdForAsset(googleApiClient, this.dataItemAsset).await(this.reader.timeoutProvider.getTimeoutMs(), TimeUnit.MILLISECONDS);
            if (result.mStatus.isSuccess()) {
                inputStream = result.getInputStream();
                // The buffer is sized from the descriptor's stat size, and readFully must then
                // fill exactly that many bytes or throw an EOFException.
                byte[] bArr = new byte[((int) result.getFd().getStatSize())];
                new DataInputStream(inputStream).readFully(bArr);
                return bArr;
            }
            // A failed status becomes a GmsCoreDataApiException that carries the status code.
            Status status = result.mStatus;
            int i = status.getStatusCode();
            String valueOf = String.valueOf(status);
            // The capacity 22 is the length of "Failed to load asset: ", so the builder holds the
            // prefix plus the status text without growing.
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 22);
            stringBuilder.append("Failed to load asset: ").append(valueOf);
            throw new GmsCoreDataApiException(i, stringBuilder.toString());
        } finally {
            // This runs on success and on failure alike; result is null only when the call or
            // await threw before returning.
            if (result != null) {
                result.release();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    DataApiReader$GettableAsset(DefaultDataApiReader defaultDataApiReader, DataItemAsset dataItemAsset) {
        this.reader = defaultDataApiReader;
        this.dataItemAsset = (DataItemAsset) dataItemAsset.freeze();
    }
}

/*
 * Reads Wearable data layer content off the main thread through the DataItemReader held in client.
 * An instance built from a data item asset reads that asset's raw bytes through a file descriptor.
 * An instance built from a Supplier of pending results fetches data items and turns each into a
 * put request with buildPutRequest, either all at once into a list or one at a time into a
 * callback. The two constructors store different objects in assetRequest, so a method works only
 * on an instance from the constructor that matches it.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;

import com.google.common.base.Supplier;
import com.google.android.clockwork.common.concurrent.ThreadUtils;

import com.google.android.gms.common.api.Status;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class AssetLoader {
    public final DataItemReader client;
    public final Object assetRequest;

    public AssetLoader(DataItemReader dataItemReader, DataItemAsset nodeInfo) {
        this.client = dataItemReader;
        // freeze() keeps the asset usable after the buffer it came from is released.
        this.assetRequest = nodeInfo.freeze();
    }

    public final byte[] loadBytes() throws IOException {
        ThreadUtils.checkNotMainThread();
        DataApi.GetFdForAssetResult assetFileHandle = null;
        InputStream inputStream = null;
        try {
            // Blocks until the descriptor result arrives or until the timeout from the client's
            // config, in milliseconds, runs out.
            assetFileHandle = (DataApi.GetFdForAssetResult) Wearable.DataApi.getFdForAsset((GoogleApiClient) this.client.client, (DataItemAsset) this.assetRequest).await(((IdSupplier) this.client.config).getValue(), TimeUnit.MILLISECONDS);
            if (!assetFileHandle.getStatus().isSuccess()) {
                Status status = assetFileHandle.getStatus();
                throw new WearableIoException(TimerEvent.appendObject(status, "Failed to load asset: "));
            }
            inputStream = assetFileHandle.getInputStream();
            // The length comes from the descriptor's stat. A negative size means the descriptor is
            // not a regular file, so no byte array can be sized for it.
            int statSize = (int) assetFileHandle.getFd().getStatSize();
            if (statSize < 0) {
                throw new IOException("Failed to load asset: file descriptor is not a file");
            }
            byte[] bArr = new byte[statSize];
            // readFully reads exactly statSize bytes, or throws EOFException if the stream ends
            // first.
            new DataInputStream(inputStream).readFully(bArr);
            return bArr;
        } catch (IllegalStateException e) {
            throw new IOException("Failed to load asset: ", e);
        } finally {
            if (assetFileHandle != null) {
                assetFileHandle.release();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public final ImmutableList fetchAssetList() throws WearableIoException {
        ThreadUtils.checkNotMainThread();
        DataItemBuffer result = this.client.getResult((PendingResult) ((Supplier) this.assetRequest).get());
        try {
            // copyOf walks the lazy transformed view straight away, so every item is converted
            // before the finally block releases the buffer.
            return ImmutableList.copyOf(Iterables.transform(result, item -> this.client.buildPutRequest((com.google.android.gms.wearable.DataItem) item)));
        } finally {
            result.release();
        }
    }

    public final void forEachDataItem(ValueCallback valueCallback) throws WearableIoException {
        ThreadUtils.checkNotMainThread();
        DataItemBuffer result = this.client.getResult((PendingResult) ((Supplier) this.assetRequest).get());
        try {
            for (com.google.android.gms.wearable.DataItem dataItem2 : (Iterable<com.google.android.gms.wearable.DataItem>) result) {
                valueCallback.onValue(this.client.buildPutRequest(dataItem2));
            }
        } finally {
            // Also released when the callback throws partway through the loop.
            result.release();
        }
    }

    /**
     * Only objects built here can use fetchAssetList and forEachDataItem, which cast assetRequest
     * to Supplier. loadBytes casts it to NodeInfo, so it needs the other constructor.
     */
    public AssetLoader(DataItemReader dataItemReader, Supplier supplier) {
        this.client = dataItemReader;
        Preconditions.checkNotNull(supplier);
        this.assetRequest = supplier;
    }

    public final Shim toTask() {
        return new Shim(new SourceAdapter(this, 1));
    }
}

/*
 * Wraps one data item asset so its bytes can be fetched later as a ListenableFuture. get() asks
 * the reader's client for the asset's file descriptor and adapts the result to a Task and then a
 * ListenableFuture. It chains the shared asset response function on the direct executor to read
 * the bytes.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.internal.DataApiImpl;
import com.google.android.gms.wearable.internal.DataClientImpl;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Asset wrapper over {@link DataItemAsset}.
 */
final class DefaultListenableDataApiReader$DefaultListenableAsset implements ListenableDataApiReader$ListenableAsset {
    final DefaultListenableDataApiReader reader;
    private final DataItemAsset dataItemAsset;

    public DefaultListenableDataApiReader$DefaultListenableAsset(DefaultListenableDataApiReader reader, DataItemAsset dataItemAsset) {
        this.reader = reader;
        // A frozen copy stays usable after the DataItemBuffer it came from is released by the
        // reader.
        this.dataItemAsset = (DataItemAsset) dataItemAsset.freeze();
    }

    @Override
    public final ListenableFuture get() {
        // The client is cast to DataClientImpl below to reach its older API for the descriptor
        // request.
        GoogleApi dataClient = this.reader.dataClient;
        DataItemAsset asset = this.dataItemAsset;
        // The response function runs on the thread that completes the descriptor future, which is
        // safe for its blocking read only because it reads a local descriptor.
        return Futures.transformAsync(TaskFutures.toListenableFuture(PendingResultUtil.toTask(((DataClientImpl) dataClient).oldApi.getFdForAsset(dataClient.mWrapper, asset),
                result -> new DataClientImpl.GetFdForAssetResponseImpl((DataApiImpl.GetFdForAssetResultImpl) result))),
                DefaultListenableAssetResponseFunction.INSTANCE, MoreExecutors.directExecutor());
    }
}

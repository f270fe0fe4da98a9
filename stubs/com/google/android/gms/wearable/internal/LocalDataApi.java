// Stand-in for the wearable data layer's DataApi implementation: answers from the watch-side
// store (WatchDataLayer) at once.
package com.google.android.gms.wearable.internal;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.WearableStatusCodes;

import java.io.IOException;
import java.util.Collections;

public final class LocalDataApi implements DataApi {
    private final WatchDataLayer layer = WatchDataLayer.get();

    @Override
    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        DataItem[] stored = new DataItem[1];
        // Unlike the real DataApi, the item is kept only in this process's memory and is never
        // synced to another node. Data listeners hear of it on the main thread, and the result is
        // complete before the method returns.
        Status status = layer.putDataItem(request, stored);
        return new CompletedPendingResult<DataItemResult>(new DataApiImpl.DataItemResultImpl(status, stored[0]), s -> new DataApiImpl.DataItemResultImpl(s, null));
    }

    @Override
    public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
        return new CompletedPendingResult<DataItemResult>(new DataApiImpl.DataItemResultImpl(Status.RESULT_SUCCESS, layer.getDataItem(uri)),
                s -> new DataApiImpl.DataItemResultImpl(s, null));
    }

    @Override
    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client) {
        return getDataItems(client, null, FILTER_PREFIX);
    }

    @Override
    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client, Uri uri) {
        return getDataItems(client, uri, FILTER_LITERAL);
    }

    @Override
    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client, Uri uri, int filterType) {
        return new CompletedPendingResult<>(new DataItemBuffer(Status.RESULT_SUCCESS, layer.getDataItems(uri, filterType)),
                s -> new DataItemBuffer(s, Collections.<DataItem>emptyList()));
    }

    @Override
    public PendingResult<DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri) {
        return deleteDataItems(client, uri, FILTER_LITERAL);
    }

    @Override
    public PendingResult<DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri, int filterType) {
        int deleted = layer.deleteDataItems(uri, filterType);
        return new CompletedPendingResult<DeleteDataItemsResult>(new DataApiImpl.DeleteDataItemsResultImpl(Status.RESULT_SUCCESS, deleted),
                s -> new DataApiImpl.DeleteDataItemsResultImpl(s, 0));
    }

    private PendingResult<GetFdForAssetResult> fdFor(String digest) {
        Status status;
        ParcelFileDescriptor fd = null;
        try {
            fd = layer.openAsset(digest);
            status = fd != null ? Status.RESULT_SUCCESS : new Status(WearableStatusCodes.ASSET_UNAVAILABLE);
        } catch (IOException e) {
            status = new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage());
        }
        return new CompletedPendingResult<GetFdForAssetResult>(new DataApiImpl.GetFdForAssetResultImpl(status, fd), s -> new DataApiImpl.GetFdForAssetResultImpl(s, null));
    }

    @Override
    public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset) {
        return fdFor(layer.digestOf(asset));
    }

    @Override
    public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, DataItemAsset asset) {
        return fdFor(asset.getId());
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.addDataListener(listener, null, FILTER_PREFIX), true));
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener, Uri uri, int filterType) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.addDataListener(listener, uri, filterType), true));
    }

    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.removeDataListener(listener), false));
    }
}

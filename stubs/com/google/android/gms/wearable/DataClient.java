// Stand-in for the Play services wearable data layer's DataClient: the Task-based form of
// DataApi, answered by the watch-side store. A GoogleApi on the Wearable API's client, as the
// project's callers (through internal.DataClientImpl) expect.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.internal.LocalDataApi;

import java.io.InputStream;

/**
 * Unlike the library's DataClient, which is abstract, this stub is a concrete class whose methods
 * do the work themselves.
 */
public class DataClient extends GoogleApi {
    public static final int FILTER_LITERAL = 0;
    public static final int FILTER_PREFIX = 1;

    /** Told of data item changes. */
    public interface OnDataChangedListener extends DataApi.DataListener {
    }

    /** The bytes of an asset. */
    public static class GetFdForAssetResponse {
        private final DataApi.GetFdForAssetResult result;

        protected GetFdForAssetResponse(DataApi.GetFdForAssetResult result) {
            this.result = result;
        }

        public ParcelFileDescriptor getFdForAsset() {
            return result.getFd();
        }

        public InputStream getInputStream() {
            return result.getInputStream();
        }

        public void release() {
            result.release();
        }
    }

    public final Looper mLooper;
    private final DataApi api = new LocalDataApi();

    protected DataClient(Context context) {
        this(context, GoogleApi$zza.zzaNy);
    }

    protected DataClient(Context context, GoogleApi$zza settings) {
        super(context, Wearable.API, Api.ApiOptions.NO_OPTIONS, settings);
        this.mLooper = settings.zzaNA;
    }

    /** A task with the pending result's value, or an ApiException with its failed status. */
    static <R extends Result, T> Task<T> toTask(PendingResult<R> pending, java.util.function.Function<R, T> value) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        // await blocks the calling thread until the result is ready, so every Task returned here
        // is already complete; the library's calls return without waiting.
        R result = pending.await();
        if (result.getStatus().isSuccess()) {
            source.setResult(value.apply(result));
        } else {
            source.setException(new ApiException(result.getStatus()));
        }
        return source.getTask();
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        return toTask(api.putDataItem(null, request), DataApi.DataItemResult::getDataItem);
    }

    public Task<DataItem> getDataItem(Uri uri) {
        return toTask(api.getDataItem(null, uri), DataApi.DataItemResult::getDataItem);
    }

    public Task<DataItemBuffer> getDataItems() {
        return toTask(api.getDataItems(null), buffer -> buffer);
    }

    public Task<DataItemBuffer> getDataItems(Uri uri) {
        return toTask(api.getDataItems(null, uri), buffer -> buffer);
    }

    public Task<DataItemBuffer> getDataItems(Uri uri, int filterType) {
        return toTask(api.getDataItems(null, uri, filterType), buffer -> buffer);
    }

    public Task<Integer> deleteDataItems(Uri uri) {
        return toTask(api.deleteDataItems(null, uri), DataApi.DeleteDataItemsResult::getNumDeleted);
    }

    public Task<Integer> deleteDataItems(Uri uri, int filterType) {
        return toTask(api.deleteDataItems(null, uri, filterType), DataApi.DeleteDataItemsResult::getNumDeleted);
    }

    public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) {
        return toTask(api.getFdForAsset(null, asset), GetFdForAssetResponse::new);
    }

    public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) {
        return toTask(api.getFdForAsset(null, asset), GetFdForAssetResponse::new);
    }

    public Task<Void> addListener(OnDataChangedListener listener) {
        return toTask(api.addListener(null, listener), status -> null);
    }

    public Task<Void> addListener(OnDataChangedListener listener, Uri uri, int filterType) {
        return toTask(api.addListener(null, listener, uri, filterType), status -> null);
    }

    public Task<Boolean> removeListener(OnDataChangedListener listener) {
        return toTask(api.removeListener(null, listener), status -> Boolean.TRUE);
    }
}

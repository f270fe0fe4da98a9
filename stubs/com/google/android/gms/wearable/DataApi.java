// Stand-in for the Play services wearable data layer's DataApi: store, read and delete data
// items and listen for their changes (GoogleApiClient-based form).
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.InputStream;

import unnamed.ResultHolder;
import unnamed.StatusResult2;

public interface DataApi {
    String ACTION_DATA_CHANGED = "com.google.android.gms.wearable.DATA_CHANGED";
    int FILTER_LITERAL = 0;
    int FILTER_PREFIX = 1;

    /** Told of data item changes. */
    interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    /** The item a call stored or found (null when none); also the project's ResultHolder, whose payload is the item. */
    class DataItemResult extends ResultHolder {
        public final Status mStatus;
        public final DataItem dataItem;

        public DataItemResult(Status status, DataItem dataItem) {
            super(status, dataItem, 4);
            this.mStatus = status;
            this.dataItem = dataItem;
        }

        public DataItem getDataItem() {
            return dataItem;
        }
    }

    /** How many items a delete removed; also the project's StatusResult2, whose count is that number. */
    class DeleteDataItemsResult extends StatusResult2 {
        public final Status mStatus;
        public final int numDeleted;

        public DeleteDataItemsResult(Status status, int numDeleted) {
            super(status, numDeleted, 1);
            this.mStatus = status;
            this.numDeleted = numDeleted;
        }

        public int getNumDeleted() {
            return numDeleted;
        }
    }

    /** The bytes of an asset, as a descriptor to read (null when unavailable). */
    class GetFdForAssetResult implements Result, Releasable {
        public final Status mStatus;
        private ParcelFileDescriptor fd;

        public GetFdForAssetResult(Status status, ParcelFileDescriptor fd) {
            this.mStatus = status;
            this.fd = fd;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }

        public ParcelFileDescriptor getFd() {
            return fd;
        }

        public InputStream getInputStream() {
            return fd == null ? null : new ParcelFileDescriptor.AutoCloseInputStream(fd);
        }

        @Override
        public void release() {
            if (fd != null) {
                try {
                    fd.close();
                } catch (java.io.IOException e) {
                    // already closed
                }
                fd = null;
            }
        }
    }

    PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request);

    PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri);

    PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client);

    PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client, Uri uri);

    PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client, Uri uri, int filterType);

    PendingResult<DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri);

    PendingResult<DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri, int filterType);

    PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset);

    PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, DataItemAsset asset);

    PendingResult<Status> addListener(GoogleApiClient client, DataListener listener);

    PendingResult<Status> addListener(GoogleApiClient client, DataListener listener, Uri uri, int filterType);

    PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener);
}

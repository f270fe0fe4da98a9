// Stand-in for the Play services wearable data layer's DataApi implementation results: the
// result classes the project's callers cast to (they read the status field). The watch-side
// data layer (LocalDataApi) answers with these.
package com.google.android.gms.wearable.internal;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;

public final class DataApiImpl {
    private DataApiImpl() {}

    /** Its status field is the project's ResultHolder's, which DataApi.DataItemResult extends. */
    public static final class DataItemResultImpl extends DataApi.DataItemResult {
        public DataItemResultImpl(Status status, DataItem dataItem) {
            super(status, dataItem);
        }
    }

    public static final class DeleteDataItemsResultImpl extends DataApi.DeleteDataItemsResult {
        public DeleteDataItemsResultImpl(Status status, int numDeleted) {
            super(status, numDeleted);
        }
    }

    public static final class GetFdForAssetResultImpl extends DataApi.GetFdForAssetResult {
        public final Status status;

        public GetFdForAssetResultImpl(Status status, ParcelFileDescriptor fd) {
            super(status, fd);
            this.status = status;
        }
    }
}

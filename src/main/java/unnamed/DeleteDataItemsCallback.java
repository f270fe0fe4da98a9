package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.wearable.internal.DeleteDataItemsResponse;

final class DeleteDataItemsCallback extends ResponseCallback {
    public DeleteDataItemsCallback(BaseImplementation.ResultHolder resultCallback5) {
        super(resultCallback5);
    }

    @Override
    public final void onDeleteDataItem(DeleteDataItemsResponse deleteDataItemsResponse) {
        // Variant 1 carries b from the response as the count. The code becomes a Status as is.
        deliverResult(new StatusResult2(new Status(deleteDataItemsResponse.statusCode), deleteDataItemsResponse.numDeleted, 1));
    }
}

package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;

/**
 * Hands the data item read at one uri to its listener. A failed read, or no item at the uri, is
 * logged and the listener is not called.
 */
public final class DataItemFetchCallback implements ResultCallback {
    private final DataItemListener listener;
    private final Uri uri;

    public DataItemFetchCallback(DataItemListener listener, Uri uri) {
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public final void onResult(Result result) {
        DataApi.DataItemResult itemResult = (DataApi.DataItemResult) result;
        DataItem item = itemResult.getDataItem();
        if (!itemResult.getStatus().isSuccess() || item == null) {
            LogUtil.debugLoggableFormat("Clockwork.Settings", "no data item at %s", uri);
            return;
        }
        listener.onDataItemChanged(item);
    }
}

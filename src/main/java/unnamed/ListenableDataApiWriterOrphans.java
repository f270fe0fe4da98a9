/*
 * Takes a path, payload bytes and a map of keyed values, adds each parcel-backed value to one put
 * request under its key, and returns the future that sendPutDataRequest gives for that request.
 */
package unnamed;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

/**
 * Members of ListenableDataApiWriter that nothing calls and whose types are declared nowhere
 * (split from it). Out of the build.
 */
public final class ListenableDataApiWriterOrphans {

    public final ListenableFuture putData(String path,
            byte[] data, Map assetMap) {
        PutDataRequest request = buildPutDataRequest(path, data);
        // A map value that is neither a ParcelAsset nor a StreamValue is passed over and leaves
        // the request unchanged.
        for (Map.Entry entry : ((Map<?, ?>) assetMap).entrySet()) {
            DataValue value =
                    (DataValue) entry.getValue();
            if (value instanceof ParcelAsset) {
                request.e(
                        (String) entry.getKey(), Asset.a(
                                ((ParcelAsset) value).data));
                // A parcel value is already handled, so the stream check is skipped for it.
                continue;
            }
            if (value instanceof StreamValue) {
                String key = (String) entry.getKey();
                StreamValue streamValue = (StreamValue) value;
                throw null;
            }
        }
        return sendPutDataRequest(request);
    }
}

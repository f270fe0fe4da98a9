/*
 * Reads the dynamic ringer enabled flag from the Wearable data layer and hands it to the consumer
 * as a Boolean, on the subscribing thread.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import android.net.Uri;
import android.util.Log;

public final class DynamicRingerSource implements ValueSource {

    @Override
    public final void subscribe(ValueConsumer consumer) {

        Uri uri = DynamicRingerSync.dynamicRingerUri;
        // Stays false when the query fails, finds no item, or the item's path differs.
        boolean ringer = false;
        // await returns the finished buffer, so subscribe waits here until the query completes.
        DataItemBuffer dpb = (DataItemBuffer) WearableHost.await(Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), uri));

        try {
            if (!dpb.getStatus().isSuccess()) {
                Log.w("DynamicRinger", "Could not retrieve Dynamic Ringer enabled flag.");

            } else {
                DataItem localDataItem;
                if (dpb.getCount() == 0)
                    localDataItem = null;
                else
                    localDataItem = dpb.get(0).freeze();
                if (localDataItem != null) {
                    WearableHelper wh = WearableHelper.fromDataItem(localDataItem);
                    if ("/dynamic_ringer/enabled".equals(((Uri) wh.primary).getPath())) {

                        DataMap dataMap = (DataMap) wh.secondary;
                        ringer = dataMap.getBoolean("enabled");
                    }
                    else
                        Log.w("DynamicRinger", "Dynamic Ringer Enabled not found.");
                }
            }

        }
        finally {
            // Released in finally, so an exception while reading the item still frees the buffer.
            dpb.release();

        }

        // Delivered after release. A failed lookup still yields Boolean.FALSE rather than skipping
        // the call.
        consumer.accept(Boolean.valueOf(ringer));
    }
    
    public DynamicRingerSource() {}
}

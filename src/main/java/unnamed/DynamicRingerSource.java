package unnamed;

import android.net.Uri;
import android.util.Log;

public final class DynamicRingerSource implements ValueSource {

    @Override
    public final void subscribe(ValueConsumer consumer) {

        Uri uri = DynamicRingerSync.dynamicRingerUri;
        boolean ringer = false;
        hqd dpb = (hqd) TaskScheduler.await(hjx.B(CloudSyncModule.getClient(), uri));

        try {
            if (!dpb.b.b()) {
                Log.w("DynamicRinger", "Could not retrieve Dynamic Ringer enabled flag.");

            } else {
                hqb localDataItem;
                // With no items there is nothing to read, so the flag stays false. Otherwise only
                // the first item is used.
                if (dpb.c() == 0)
                    localDataItem = null;
                else
                    localDataItem = (hqb) ((hqb) dpb.d(0)).d();
                if (localDataItem != null) {
                    hza wh = hza.g(localDataItem);
                    if ("/dynamic_ringer/enabled".equals(((Uri) wh.a).getPath())) {

                        DataMap dataMap = (DataMap) wh.b;
                        ringer = dataMap.G("enabled");
                    }
                    else
                        Log.w("DynamicRinger", "Dynamic Ringer Enabled not found.");
                }
            }

        }
        finally {
            // Released in finally so it is freed even if reading the item throws.
            dpb.b();

        }

        consumer.accept(Boolean.valueOf(ringer));
    }
    
    public DynamicRingerSource() {}
}

package unnamed;

import com.google.android.gms.wearable.DataItem;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Members of DynamicRingerSync that nothing calls and whose types are declared nowhere (split from
 * it): handleDynamicRingerData. Out of the build.
 */
public final class DynamicRingerSyncOrphans {

    public static void handleDynamicRingerData(Context context, DataItem dataItem2) {
        WearableHelper wearableHelper2 = WearableHelper.fromDataItem(dataItem2);
        Object object = wearableHelper2.primary;
        // Only items at this path are forwarded. It must equal dynamicRingerUri's path. The
        // broadcast carries the boolean under "enabled".
        if ("/dynamic_ringer/enabled".equals(((Uri)object).getPath())) {
            boolean bl = ((DataBundle)wearableHelper2.secondary).getBoolean("enabled");
            context.sendBroadcast(new Intent("com.google.android.clockwork.ACTION_ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION").putExtra("enabled", bl));
        }
    }
}

/*
 * Bridges a dynamic ringer setting between the Wearable data layer and a local broadcast.
 * onDataItemChanged splits a data item through WearableHelper into a Uri and a DataMap. Only for
 * the /dynamic_ringer/enabled path does it rebroadcast the enabled flag as an intent extra.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DynamicRingerSync {
    public static final Uri dynamicRingerUri = new Uri.Builder().scheme("wear").path("/dynamic_ringer/enabled").build();

    /**
     * Reads the data items under dynamicRingerUri, then hands the result to ResultCallbackHandler
     * kind 7.
     */
    public static void sendEnabledState(String str, Context context) {
        Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), DynamicRingerSync.dynamicRingerUri).setResultCallback(new ResultCallbackHandler(str, context, 7));
    }

    public static void onDataItemChanged(Context context, DataItem dataItem2) {
        WearableHelper wearableHelper2 = WearableHelper.fromDataItem(dataItem2);
        Object object = wearableHelper2.primary;
        // The path is matched exactly, so this literal must stay in step with the path of
        // dynamicRingerUri.
        if ("/dynamic_ringer/enabled".equals(((Uri)object).getPath())) {
            boolean bl = ((DataMap)wearableHelper2.secondary).getBoolean("enabled");
            context.sendBroadcast(new Intent("com.google.android.clockwork.ACTION_ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION").putExtra("enabled", bl));
        }
    }

}

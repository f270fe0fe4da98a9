package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DynamicRingerSync {
    public static final Uri dynamicRingerUri = new Uri.Builder().scheme("wear").path("/dynamic_ringer/enabled").build();

    /**
     * Reads the data items under dynamicRingerUri, then hands the result to CacheRepresentation
     * kind 7.
     */
    public static void sendEnabledState(String str, Context context) {
        TaskRunner.addCallback(DataApiCalls.getDataItems(CloudSyncModule.dataClient(), DynamicRingerSync.dynamicRingerUri), new CacheRepresentation(str, context, 7));
    }

}

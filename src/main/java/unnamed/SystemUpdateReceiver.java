package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.wearable.DataMap;

/**
 * Publishes the system update status as a data item at STATUS_PATH.
 */
public final class SystemUpdateReceiver extends BroadcastReceiver
{
    public static final String STATUS_PATH;
    
    static {
        STATUS_PATH = Assertions.buildPath("alt_system_update", "/status");
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Intents without extras are ignored. A missing "status" extra is sent as 0.
        if (intent.getExtras() != null) {
            final int int1 = intent.getExtras().getInt("status");
            LogUtil.debugLoggableFormat("SystemUpdateReceiver", "SystemUpdate state changed to:%s", int1);
            final WearableHelper fromPath = WearableHelper.fromPath(SystemUpdateReceiver.STATUS_PATH);
            ((DataMap)fromPath.primary).putInt("status", int1);
            TaskScheduler.addCallback(ChannelStreamInfo.putDataItem(CloudSyncModule.getApiClient(), fromPath.buildPutDataRequest()), DataItemResultHandler.SYSTEM_UPDATE_RESULT);
        }
    }
}

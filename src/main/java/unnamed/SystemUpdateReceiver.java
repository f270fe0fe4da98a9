/*
 * Publishes each system update status broadcast as a Wearable data item at STATUS_PATH, under the
 * key status.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHostUtil;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.wearable.DataMap;

public final class SystemUpdateReceiver extends BroadcastReceiver
{
    public static final String STATUS_PATH;
    
    static {
        STATUS_PATH = WearableHostUtil.pathWithFeature("alt_system_update", "/status");
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Broadcasts without extras are ignored; a missing status key reads as 0.
        if (intent.getExtras() != null) {
            final int int1 = intent.getExtras().getInt("status");
            LogUtil.debugLoggableFormat("SystemUpdateReceiver", "SystemUpdate state changed to:%s", int1);
            final WearableHelper fromPath = WearableHelper.create(SystemUpdateReceiver.STATUS_PATH);
            ((DataMap)fromPath.primary).putInt("status", int1);
            // Each put at this path replaces the item's previous status; the result goes to
            // DataItemResultHandler.SYSTEM_UPDATE_RESULT.
            WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), fromPath.asPutDataRequest()), DataItemResultHandler.SYSTEM_UPDATE_RESULT);
        }
    }
}

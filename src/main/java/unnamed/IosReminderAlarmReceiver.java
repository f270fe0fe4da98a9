/*
 * Handles a fired reminder alarm by sending an empty message at AltPollingService's polling path
 * to the other node, the same ping that PollingRequestReceiver sends.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.google.common.base.Preconditions;

final class IosReminderAlarmReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Preconditions.checkArgument(intent.getAction().equals("com.google.android.clockwork.now.action_ios_reminder"));
        // The reminder id is used only for logging; the message carries no payload.
        LogUtil.debugLoggableFormat("IOSReminderHandler", "iOS reminder alarm fired for reminderId: %s", intent.getStringExtra("ios_reminder_id"));
        final DataMap dataMap = new DataMap();
        WearableHost.setCallback(Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), "other_node", AltPollingService.POLLING_PATH, dataMap.toByteArray()), DataItemResultHandler.RETAIL_CHAT_RESULT);
    }
}

/*
 * Clears stored battery statistics whenever the charger is connected or disconnected. It deletes
 * the wear data items on the local node under the battery stats path. Any other intent, including
 * null, is only logged.
 */
package com.google.android.clockwork.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.battery.Constants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;

public class ClearBatteryDataBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ("android.intent.action.ACTION_POWER_CONNECTED".equals(intent.getAction()) || "android.intent.action.ACTION_POWER_DISCONNECTED".equals(intent.getAction()))) {
            Uri build = new Uri.Builder().authority("local").scheme("wear").path(Constants.PATH_BATTERY_STATS).build();
            WearableHost.consumeUnchecked(Wearable.DataApi.deleteDataItems(WearableHost.getSharedClient(), build));
        } else {
            String valueOf = String.valueOf(intent);
            Log.w("ClearBatteryDataBRcvr", new StringBuilder(valueOf.length() + 58).append("Invalid intent started ClearBatteryDataBroadcastReceiver: ").append(valueOf).toString());
        }
    }
}

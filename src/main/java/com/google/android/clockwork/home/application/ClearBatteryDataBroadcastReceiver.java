/*
 * On a power-connected or power-disconnected broadcast, deletes the local data item at the battery
 * stats path through the Wearable Data API.
 */
package com.google.android.clockwork.home.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.battery.Constants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataApi;

import com.google.android.gms.wearable.Wearable;

public class ClearBatteryDataBroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // A null intent, or any action other than these two, is logged and ignored.
        if (intent == null || (!"android.intent.action.ACTION_POWER_CONNECTED".equals(intent.getAction()) && !"android.intent.action.ACTION_POWER_DISCONNECTED".equals(intent.getAction()))) {
            String valueOf = String.valueOf(intent);
            // The extra 58 is the length of the fixed prefix, so the builder is sized exactly.
            Log.w("ClearBatteryDataBRcvr", new StringBuilder(String.valueOf(valueOf).length() + 58).append("Invalid intent started ClearBatteryDataBroadcastReceiver: ").append(valueOf).toString());
            return;
        }
        // The local authority under the wear scheme limits the target to items owned by this node.
        Uri dataUri = new Uri.Builder().authority("local").scheme("wear").path(Constants.PATH_BATTERY_STATS).build();
        // Filter 0 is DataApi.FILTER_LITERAL, so only the exact path is deleted and its children
        // are kept.
        WearableHost.consumeUnchecked(Wearable.DataApi.deleteDataItems(WearableHost.getSharedClient(), dataUri, 0));
    }
}

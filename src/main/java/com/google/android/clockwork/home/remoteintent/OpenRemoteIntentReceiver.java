package com.google.android.clockwork.home.remoteintent;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Broadcast receiver that receives requests to start the remote intent service.
 */
public class OpenRemoteIntentReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent startIntent) {
        // Reuses the incoming intent, keeping its action and extras, but sends it to the service.
        startIntent.setClass(context, OpenRemoteIntentService.class);
        startWakefulService(context, startIntent);
    }
}

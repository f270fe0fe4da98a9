package com.google.android.clockwork.home.remoteintent;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Broadcast receiver that accepts requests to start the remote Play Store service.
 */
public class OpenRemotePlayStoreReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent startIntent) {
        // Reuses the same intent, retargeted at the service; startWakefulService keeps the device
        // awake while it starts.
        startIntent.setClass(context, OpenRemotePlayStoreService.class);
        startWakefulService(context, startIntent);
    }
}

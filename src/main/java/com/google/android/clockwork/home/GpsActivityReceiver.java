package com.google.android.clockwork.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

/**
 * Forwards GPS activity broadcasts as local broadcasts.
 */
public class GpsActivityReceiver extends BroadcastReceiver {
    /**
     * Rebroadcasts within this process only. A missing "active" extra is forwarded as false.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is only turned into a string when debug logging is
        // on.
        if (Log.isLoggable("GpsActivity", Log.DEBUG)) {
            String intentString = String.valueOf(intent);
            // 35 is the length of the fixed prefix, so the builder is presized exactly.
            Log.d("GpsActivity", new StringBuilder(String.valueOf(intentString).length() + 35).append("home.GpsActivityReceiver.onReceive ").append(intentString).toString());
        }
        Intent activityIntent = new Intent("com.google.android.clockwork.home.action.GPS_ACTIVITY");
        activityIntent.putExtra("active", intent.getBooleanExtra("active", false));
        LocalBroadcastManager.getInstance(context).sendBroadcast(activityIntent);
    }
}

/*
 * Forwards each received broadcast to DynamicRingerOnBodyService through startWakefulService,
 * which keeps a wake lock held until the service completes the intent.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class DynamicRingerOnBodyReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = "DynRingOnBodyReceiver";
        if (Log.isLoggable(tag, 3)) {
            String intentString = String.valueOf(intent);
            Log.d(tag, new StringBuilder(intentString.length() + 10).append("onReceive ").append(intentString).toString());
        }
        Intent serviceIntent = new Intent(context, DynamicRingerOnBodyService.class);
        // enabled is copied only when present, so the service can tell a missing value from false.
        if (intent.hasExtra("enabled")) {
            serviceIntent.putExtra("enabled", intent.getBooleanExtra("enabled", false));
        }
        startWakefulService(context, serviceIntent);
    }
}

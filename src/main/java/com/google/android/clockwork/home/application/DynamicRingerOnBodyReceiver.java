/*
 * Forwards every broadcast it receives to DynamicRingerOnBodyService under a wake lock, carrying
 * the optional enabled flag along.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class DynamicRingerOnBodyReceiver extends WakefulBroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (Log.isLoggable("DynRingOnBodyReceiver", Log.DEBUG)) {
            String valueOf = String.valueOf(intent);
            Log.d("DynRingOnBodyReceiver", new StringBuilder(String.valueOf(valueOf).length() + 10).append("onReceive ").append(valueOf).toString());
        }
        Intent serviceIntent = new Intent(context, DynamicRingerOnBodyService.class);
        // Copied only when present, because the service treats a missing extra differently from an
        // explicit false.
        if (intent.hasExtra("enabled")) {
            serviceIntent.putExtra("enabled", intent.getBooleanExtra("enabled", false));
        }
        // The wake lock is held until the service calls completeWakefulIntent with this service
        // intent.
        startWakefulService(context, serviceIntent);
    }
}

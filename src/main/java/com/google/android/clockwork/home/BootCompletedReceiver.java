/*
 * Reacts to the boot-completed broadcast. It starts BootCompletedService while holding a wake
 * lock, then broadcasts an enable or disable multicore action chosen by a GKeys flag. Any other
 * intent, including null, is only logged as a warning.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;

public class BootCompletedReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            // The wake lock is held until BootCompletedService calls completeWakefulIntent with
            // this intent.
            startWakefulService(context, new Intent(context, BootCompletedService.class));
            if (((Boolean) GKeys.ENABLE_MULTICORE_VIA_POWERHINT.retrieve()).booleanValue()) {
                context.sendBroadcast(new Intent("com.google.android.wearable.home.action.ENABLE_MULTICORE"));
            } else {
                context.sendBroadcast(new Intent("com.google.android.wearable.home.action.DISABLE_MULTICORE"));
            }
        } else {
            // String.valueOf turns a null intent into "null", so the warning is still logged
            // safely.
            String valueOf = String.valueOf(intent);
            Log.w("BootCompletedReceiver", new StringBuilder(valueOf.length() + 46).append("Invalid intent started BootCompletedReceiver: ").append(valueOf).toString());
        }
    }
}

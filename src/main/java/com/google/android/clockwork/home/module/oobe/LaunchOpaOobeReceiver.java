/*
 * Relays any broadcast it receives to OobeService by starting that service with an intent carrying
 * the same action string.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LaunchOpaOobeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, OobeService.class).setAction(intent.getAction()));
    }
}

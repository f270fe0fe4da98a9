/*
 * Broadcast receiver that, on any intent it receives, asks the GservicesManager for the context to
 * refresh, passing null.
 */
package com.google.android.clockwork.home.localedition.gservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.GservicesManager;

public class GservicesChangedReceiver extends BroadcastReceiver {
    @Override  // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        GservicesManager.getInstance(context).refresh(null);
    }
}

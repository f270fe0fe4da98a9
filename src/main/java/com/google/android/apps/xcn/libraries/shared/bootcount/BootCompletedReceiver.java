/*
 * Counts device boots. On every broadcast it receives, whatever the action, it initializes
 * BootCountHelper and then increments an int in private SharedPreferences.
 */
package com.google.android.apps.xcn.libraries.shared.bootcount;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import unnamed.BootCountHelper;

public final class BootCompletedReceiver
extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        BootCountHelper.initialize(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("xcn:libraries:shared:BootCount", Context.MODE_PRIVATE);
        int n2 = sharedPreferences.getInt("xcn:libraries:shared:BootCount", 0);
        // A missing count reads as 0, so the first call stores 1; apply writes to disk
        // asynchronously.
        sharedPreferences.edit().putInt("xcn:libraries:shared:BootCount", n2 + 1).apply();
        Log.i((String)"BootCount", (String)"Device boot count increased.");
    }
}

package com.google.android.clockwork.home.common.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Watches the once-a-minute time tick broadcast and runs the listener on each tick. */
public final class TickMonitor {
    private final BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Runnable current = listener;
            if (current != null) {
                current.run();
            }
        }
    };

    /** Run on each tick; null until set. */
    public Runnable listener;

    public TickMonitor(Context context) {
        context.registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }
}

/*
 * Forwards every broadcast it receives to the monitor as a broadcast tick, without checking the
 * intent's action.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TickMonitor$TickBroadcastReceiver extends BroadcastReceiver {
    public final TickMonitor monitor;

    TickMonitor$TickBroadcastReceiver(TickMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.monitor.handleTimeTick(true);
    }
}

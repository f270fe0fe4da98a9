/*
 * Forwards each system time-tick broadcast to the TickMonitor it was built with.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A broadcast receiver to handle time tick broadcast intents. */
final class TickMonitor$TickBroadcastReceiver
        extends BroadcastReceiver {
    private final TickMonitor tickMonitor;

    TickMonitor$TickBroadcastReceiver(TickMonitor tickMonitor) {
        this.tickMonitor = tickMonitor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Passing true marks the tick as coming from the broadcast, so TickMonitor acts on it only
        // while it does not consider itself in ambient.
        this.tickMonitor.handleTimeTick(true);
    }
}

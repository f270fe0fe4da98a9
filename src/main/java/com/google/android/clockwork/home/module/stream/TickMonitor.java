/*
 * Delivers time ticks to the stream's cards, either from the TIME_TICK broadcast or from ambient
 * events. The constructor registers the broadcast receiver right away. Each tick then goes through
 * handleTimeTick, which passes it to every card in the stream layout by way of the listener's
 * module. Other code writes the public inAmbient, active and listener fields, and these decide
 * whether a tick is passed on.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Monitors "time tick"s, triggered by either broadcast intent or the device switching into
 * ambient mode, and notifies the stream's cards of them via onTimeTick.
 */
public final class TickMonitor {
    public final Context context;
    /**
     * Decides which source is accepted: broadcasts while this is false, ambient-sourced ticks
     * while it is true.
     */
    public boolean inAmbient;
    private final IntentFilter broadcastTimeTickFilter = new IntentFilter("android.intent.action.TIME_TICK");
    public final TickMonitor$TickBroadcastReceiver broadcastTimeTickReceiver = new TickMonitor$TickBroadcastReceiver(this);
    public boolean registeredBroadcastReceiver = false;
    public TickMonitor$TickListener listener = null;
    /**
     * While this is false, ticks from both sources are dropped.
     */
    public boolean active = true;

    public TickMonitor(Context context) {
        this.context = context;
        if (!this.registeredBroadcastReceiver) {
            this.context.registerReceiver(this.broadcastTimeTickReceiver, this.broadcastTimeTickFilter);
            this.registeredBroadcastReceiver = true;
        }
    }

    final void handleTimeTick(boolean z) {
        String source;
        // z is true for a broadcast. A tick passes only when the monitor is active and z differs
        // from inAmbient: a broadcast with inAmbient false goes through, but one with inAmbient
        // true is dropped.
        if (this.active && z != this.inAmbient) {
            if (Log.isLoggable("TickMonitor", Log.DEBUG)) {
                if (true != z) {
                    source = "AmbientEvent";
                } else {
                    source = "broadcast";
                }
                StringBuilder sb = new StringBuilder(String.valueOf(source).length() + 21);
                sb.append("Received time tick from ");
                sb.append(source);
                Log.d("TickMonitor", sb.toString());
            }
            // With no listener set, a tick can still be logged but reaches no card.
            if (this.listener != null) {
                StreamModule streamModule = this.listener.module;
                // getChildCount is read on each pass, and every child view is mapped back to its
                // card before onTimeTick runs.
                for (int i = 0; i < streamModule.streamLayout.getChildCount(); i++) {
                    streamModule.streamLayout.getCardForView(streamModule.streamLayout.getChildAt(i)).onTimeTick();
                }
            }
        }
    }
}

/*
 * Relays GPS activity notifications from the app-local broadcast channel onto the module bus as
 * GpsActivityEvent objects that carry a boolean active flag. initialize stores the bus and then
 * registers the receiver for the GPS_ACTIVITY action, and destroy unregisters it. The receiver
 * reads moduleBus when a broadcast arrives, so it depends on initialize having set the bus first.
 */
package com.google.android.clockwork.home.module.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.GpsActivityEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

/**
 * Module that listens for local GPS activity broadcasts and emits them on the module bus.
 */
public final class GpsModule implements BasicModule {
    private final Context context;
    public ModuleBus moduleBus;

    private final BroadcastReceiver gpsActivityReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // A broadcast without the "active" extra is treated as inactive (false).
            boolean active = intent.getBooleanExtra("active", false);
            if (Log.isLoggable("GpsModule", Log.DEBUG)) {
                final String valueOf = String.valueOf(intent);
                // The capacity of 47 is only a sizing hint for the fixed text plus the flag, and
                // the builder grows if the intent text needs more room.
                Log.d("GpsModule", new StringBuilder(valueOf.length() + 47).append("Local gpsActivityReceiver onReceive ").append(valueOf).append(" with ").append(active).toString());
            }
            moduleBus.emit(new GpsActivityEvent(active));
        }
    };

    public GpsModule(final Context context) {
        this.context = context;
    }

    @Override
    public final void initialize(final ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.gpsActivityReceiver, new IntentFilter("com.google.android.clockwork.home.action.GPS_ACTIVITY"));
    }

    @Override
    public final void destroy() {
        // Pairs with the registration in initialize, which used the same receiver object and
        // context.
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.gpsActivityReceiver);
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean b) {
    }
}

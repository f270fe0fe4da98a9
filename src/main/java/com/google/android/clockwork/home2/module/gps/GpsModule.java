/*
 * Relays local broadcasts about GPS activity onto the module bus as GpsActivityEvent objects.
 * initialize stores the bus and then registers the receiver for the GPS_ACTIVITY action with
 * LocalBroadcastManager, and each broadcast's boolean extra becomes one event. destroy unregisters
 * that same receiver, so initialize has to run before destroy.
 */
package com.google.android.clockwork.home2.module.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

/**
 * A module which provides updates on GPS activity.
 *
 * Expects: <ul/>
 * Provides: <ul/>
 *     {@link GpsActivityEvent}
 */
public final class GpsModule implements BasicModule {
    private final Context mContext;
    private ModuleBus mModuleBus;

    public GpsModule(Context context) {
        mContext = context;
    }

    private final BroadcastReceiver mGpsActivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the "active" extra counts as inactive.
            boolean isActive = intent.getBooleanExtra("active", false);
            if (Log.isLoggable("GpsModule", Log.DEBUG)) {
                String valueOf = String.valueOf(intent);
                Log.d("GpsModule", new StringBuilder(String.valueOf(valueOf).length() + 47)
                        .append("Local gpsActivityReceiver onReceive ").append(valueOf)
                        .append(" with ").append(isActive).toString());
            }
            // mModuleBus is assigned in initialize before the receiver is registered, so it is set
            // by the time any broadcast arrives here.
            mModuleBus.emit(new GpsActivityEvent(isActive));
        }
    };

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        // Registering only after the bus is stored keeps onReceive from emitting to a null bus.
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(
                        mGpsActivityReceiver,
                        new IntentFilter("com.google.android.clockwork.home.action.GPS_ACTIVITY"));
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
    }

    @Override
    public void destroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mGpsActivityReceiver);
    }
}

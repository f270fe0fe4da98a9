/*
 * Schedules a one-shot home-ready broadcast once the home activity reports that initialization is
 * complete. initialize stores the bus and registers this module so the @Subscribe handler receives
 * InitializationCompleteEvent. The handler builds a broadcast intent carrying the retail-mode flag
 * and hands it to AlarmManager with a delay read from GKeys. destroy only unregisters from the
 * bus.
 */
package com.google.android.clockwork.home2.module.homeready;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.activity.InitializationCompleteEvent;
import com.google.android.clockwork.host.GKeys;

public final class HomeReadyBroadcastModule implements BasicModule, ModuleBus$Registrant {
    private final Context mContext;
    private final boolean mRetailMode;
    ModuleBus mModuleBus;

    public HomeReadyBroadcastModule(Context context, boolean retailMode) {
        mContext = context;
        mRetailMode = retailMode;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        mModuleBus.register(this);
    }

    @Subscribe
    public void onInitializationComplete(InitializationCompleteEvent event) {
        // Once initialization is complete, schedule the home-ready broadcast after a configured delay.
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent homeReadyIntent = new Intent("com.google.android.clockwork.settings.ACTION_SET_HOME_READY");
        homeReadyIntent.putExtra("retail_mode", mRetailMode);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on a repeated
        // event and refreshes its extras, so AlarmManager replaces the earlier alarm instead of
        // adding a second one.
        PendingIntent homeReadyPendingIntent = PendingIntent.getBroadcast(mContext, 0 /* requestCode */, homeReadyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME_WAKEUP counts from boot, including sleep, and wakes the device; with a
        // delay of 5000 ms at elapsedRealtime 100000 the broadcast fires at 105000.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + ((Long) GKeys.HOME_READY_BROADCAST_DELAY_MS.retrieve()).longValue(),
                homeReadyPendingIntent);
    }

    @Override
    public void destroy() {
        mModuleBus.unregister(this);
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {

    }
}

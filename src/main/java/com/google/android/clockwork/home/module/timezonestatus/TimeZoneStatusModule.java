/*
 * Holds the current time zone id and a broadcast receiver that updates it. The id starts from the
 * JVM default zone at construction. initialize stores the bus, registers on it, and then registers
 * the receiver for ACTION_TIMEZONE_CHANGED. From then on TimeZoneChangeReceiver compares each
 * broadcast against currentTimeZoneId and emits on moduleBus. destroy unregisters the receiver.
 */
package com.google.android.clockwork.home.module.timezonestatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

import java.util.TimeZone;

/**
 * Tracks whether the timezone of the watch has been modified, and emits a TimeZoneChangedEvent
 * in case this happens.  This way, the home screen can react to timezone changes.
 */
public final class TimeZoneStatusModule implements BasicModule, ModuleBus$Registrant {
    private Context context;
    private final BroadcastReceiver timeZoneChangedReceiver = new TimeZoneChangeReceiver(this);
    /**
     * The receiver both reads and overwrites this id; it is the baseline that decides whether a
     * broadcast counts as a change.
     */
    public String currentTimeZoneId;
    public ModuleBus moduleBus;

    public TimeZoneStatusModule(Context context) {
        this.context = context;
        currentTimeZoneId = TimeZone.getDefault().getID();
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        this.moduleBus.register(this);
        // moduleBus is assigned above, so it is already in place before any broadcast can reach
        // the receiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(timeZoneChangedReceiver, filter);
    }

    @Override
    public void destroy() {
        context.unregisterReceiver(timeZoneChangedReceiver);
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean arg) {
        writer.increaseIndent();
        writer.printPair("mCurrentTimeZoneId", currentTimeZoneId);
        writer.print("\n");
        writer.decreaseIndent();
    }
}

/*
 * Keeps the latest next-alarm-clock value from the system alarm service and publishes it on the
 * module bus. initialize registers a receiver for next-alarm-clock changes and registers the
 * module with the bus. Each broadcast re-reads the next alarm into shared state and emits a fresh
 * event built from it. produceEvent also hands the cached value to subscribers that join later;
 * that value stays null until the first broadcast arrives. destroy undoes both registrations, so
 * initialize must have run first.
 */
package com.google.android.clockwork.home2.module.alarmstatus;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Watches {@link AlarmManager} and sends updates when the state of the pending alarm changes.
 */
public final class PendingAlarmsStatusModule implements BasicModule, ModuleBus$Registrant {

    /**
     * Null until the first broadcast, and also whenever the alarm service reports no alarm clock,
     * so event consumers must handle null.
     */
    public AlarmManager.AlarmClockInfo mNextAlarmClock = null;
    public final AlarmManager mAlarmManager;
    public final Context mContext;
    public ModuleBus mModuleBus;

    public PendingAlarmsStatusModule(Context context) {
        mContext = context;
        mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        mContext.registerReceiver(
                mReceiver,
                new IntentFilter(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        mModuleBus.register(this);
    }

    @Override
    public void destroy() {
        mContext.unregisterReceiver(mReceiver);
        mModuleBus.unregister(this);
    }

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; the value is always re-read from the alarm
            // service, then emitted through the same path late subscribers use.
            mNextAlarmClock = mAlarmManager.getNextAlarmClock();
            mModuleBus.emit(produceEvent());
        }
    };

    @Produce
    public NextPendingAlarmStateEvent produceEvent() {
        return new NextPendingAlarmStateEvent(mNextAlarmClock);
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean includeFilters) {
        writer.increaseIndent();
        writer.printPair("mNextAlarmClock", mNextAlarmClock);
        // Trigger time and show intent are printed only when an alarm exists, so a null value
        // never gets dereferenced.
        if (mNextAlarmClock != null) {
            writer.printPair("mNextAlarmClock.triggerTime", mNextAlarmClock.getTriggerTime());
            writer.printPair("mNextAlarmClock.showIntent", mNextAlarmClock.getShowIntent());
        }
        writer.print("\n");
        writer.decreaseIndent();
    }
}

/*
 * Publishes the next scheduled alarm clock on the module bus. A receiver for
 * NEXT_ALARM_CLOCK_CHANGED broadcasts fetches the value from AlarmManager and emits a
 * NextPendingAlarmStateEvent on each broadcast, even when the value has not changed. The alarm is
 * not read during initialize, so nextAlarmClock stays null and produceEvent reports null until the
 * first broadcast. destroy unregisters both the receiver and the bus registration.
 */
package com.google.android.clockwork.home.module.alarmstatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.NextPendingAlarmStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

public final class PendingAlarmsStatusModule implements BasicModule, ModuleBus$Registrant {
    public final AlarmManager alarmManager;
    private final Context mContext;
    public ModuleBus moduleBus;
    /**
     * AlarmManager.getNextAlarmClock returns null when no alarm clock is set, so null stands for
     * both "no alarm" and "not yet read".
     */
    public AlarmManager.AlarmClockInfo nextAlarmClock = null;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            PendingAlarmsStatusModule pendingAlarmsStatusModule = PendingAlarmsStatusModule.this;
            // A receiver registered without a handler runs on the main thread, so the field is
            // written there.
            pendingAlarmsStatusModule.nextAlarmClock = pendingAlarmsStatusModule.alarmManager.getNextAlarmClock();
            PendingAlarmsStatusModule.this.moduleBus.emit(PendingAlarmsStatusModule.this.produceEvent());
        }
    };

    public PendingAlarmsStatusModule(Context context) {
        this.mContext = context;
        this.alarmManager = (AlarmManager) context.getSystemService("alarm");
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        // The receiver is registered before the bus registration, and destroy undoes both of them.
        this.mContext.registerReceiver(this.mReceiver, new IntentFilter("android.app.action.NEXT_ALARM_CLOCK_CHANGED"));
        this.moduleBus.register(this);
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void destroy() {
        this.mContext.unregisterReceiver(this.mReceiver);
        this.moduleBus.unregister(this);
    }

    @Produce
    public final NextPendingAlarmStateEvent produceEvent() {
        return new NextPendingAlarmStateEvent(this.nextAlarmClock);
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("mNextAlarmClock", this.nextAlarmClock);
        AlarmManager.AlarmClockInfo alarmClockInfo = this.nextAlarmClock;
        // Trigger time and show intent are printed only for a non-null alarm; when it is null,
        // only the pair above is written.
        if (alarmClockInfo != null) {
            indentingPrintWriter.printPair("mNextAlarmClock.triggerTime", alarmClockInfo.getTriggerTime());
            indentingPrintWriter.printPair("mNextAlarmClock.showIntent", this.nextAlarmClock.getShowIntent());
        }
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }
}

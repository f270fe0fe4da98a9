/*
 * Publishes the next scheduled alarm clock as an event. attachModeController registers with the
 * host and listens for next-alarm-changed broadcasts. Each broadcast refreshes nextAlarm and posts
 * an event, and onBusReady stops listening. Nothing here queries the alarm manager at attach time,
 * so nextAlarm stays null until the first broadcast.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.clockwork.home.events.NextPendingAlarmStateEvent;

/**
 * Provides information about pending alarms.
 */
public final class PendingAlarmsStatusModule implements ModeChangeListener {
    private final Context context;
    private final BroadcastReceiver alarmReceiver = new NextAlarmReceiver(this);
    public final AlarmManager alarmManager;

    /**
     * Null when no alarm is known; produceEvent passes it on unchanged.
     */
    public AlarmManager.AlarmClockInfo nextAlarm;
    public UiModeController moduleHost;

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onBusReady() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must follow attachModeController.
        context.unregisterReceiver(alarmReceiver);
    }

    public PendingAlarmsStatusModule(Activity activity) {
        context = activity;
        alarmManager = context.getSystemService(AlarmManager.class);
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection t = Trace2.begin("PendingAlarmsStatusModule.initialize");
        try {
            this.moduleHost = uiModeController;
            moduleHost.register(this);
            context.registerReceiver(alarmReceiver,
                    new IntentFilter("android.app.action.NEXT_ALARM_CLOCK_CHANGED"));
        } finally {
            Trace2.end(t);
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printKeyValue("nextAlarmClock", nextAlarm);
        // The trigger time and show intent are printed only when an alarm is known.
        if (nextAlarm != null) {
            printer.printKeyValue("nextAlarmClock.triggerTime", nextAlarm.getTriggerTime());
            printer.printKeyValue("nextAlarmClock.showIntent", nextAlarm.getShowIntent());
        }
        printer.newline();
        printer.decreaseIndent();
    }

    @Producer
    public NextPendingAlarmStateEvent produceEvent() {
        return new NextPendingAlarmStateEvent(nextAlarm);
    }
}

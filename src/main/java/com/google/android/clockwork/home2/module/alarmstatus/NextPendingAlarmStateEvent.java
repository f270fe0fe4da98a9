package com.google.android.clockwork.home2.module.alarmstatus;

import android.app.AlarmManager;

/**
 * Produced when the state of the pending alarm changes.
 */
public final class NextPendingAlarmStateEvent {
    /**
     * Null until the module first reads the next alarm, and null whenever no alarm clock is
     * pending.
     */
    public final AlarmManager.AlarmClockInfo mNextAlarmClock;

    NextPendingAlarmStateEvent(AlarmManager.AlarmClockInfo alarm) {

        mNextAlarmClock = alarm;
    }
}

package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

import android.app.AlarmManager;

/**
 * Describes the next pending alarm clock state of the device.
 */
public final class NextPendingAlarmStateEvent implements SysUiEvent {
    /**
     * The next pending alarm clock, as described in the public APIs of
     * {@link android.app.AlarmManager}.
     */
    public final AlarmManager.AlarmClockInfo nextAlarmClock;

    /**
     * A null AlarmClockInfo is accepted as is, and AlarmManager gives null when no alarm clock is
     * pending.
     */
    public NextPendingAlarmStateEvent(AlarmManager.AlarmClockInfo nextAlarmClock) {
        this.nextAlarmClock = nextAlarmClock;
    }
}

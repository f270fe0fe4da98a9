package com.google.android.clockwork.sysui.events;

import android.app.AlarmManager;

import unnamed.SysUiEvent;

/** The next pending alarm clock, or null when none is set. */
public final class NextPendingAlarmStateEvent implements SysUiEvent {
  public final AlarmManager.AlarmClockInfo nextAlarm;

  public NextPendingAlarmStateEvent(AlarmManager.AlarmClockInfo nextAlarm) {
    this.nextAlarm = nextAlarm;
  }

  @Override
  public final String toString() {
    return "NextPendingAlarmStateEvent(nextAlarm=" + this.nextAlarm + ')';
  }
}

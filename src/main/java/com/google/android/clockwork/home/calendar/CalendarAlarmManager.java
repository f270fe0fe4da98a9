/*
 * Holds a Context, the system AlarmManager and an event logger. INSTANCE wraps
 * CalendarAlarmManager$1 in a LazyContextSupplier, which builds the manager from a Context using
 * those services.
 */
package com.google.android.clockwork.home.calendar;

import android.app.AlarmManager;
import android.content.Context;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

import com.google.common.base.Preconditions;

public final class CalendarAlarmManager {
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(new CalendarAlarmManager$1(), "CalendarAlarmManager");
  public final Context context;
  public final AlarmManager alarmManager;
  public final CwEventLogger eventLogger;

  /**
   * Throws NullPointerException for any null argument, so the three public fields are never null.
   */
  public CalendarAlarmManager(Context context, AlarmManager alarmManager, CwEventLogger eventLogger) {
    this.context = (Context) Preconditions.checkNotNull(context);
    this.alarmManager = (AlarmManager) Preconditions.checkNotNull(alarmManager);
    this.eventLogger = (CwEventLogger) Preconditions.checkNotNull(eventLogger);
  }
}

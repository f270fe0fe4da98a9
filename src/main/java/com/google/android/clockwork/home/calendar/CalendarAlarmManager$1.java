/*
 * Factory behind CalendarAlarmManager.INSTANCE: builds the manager from a Context, looking up the
 * alarm system service and the CwEventLogger for that context.
 */
package com.google.android.clockwork.home.calendar;

import android.app.AlarmManager;
import android.content.Context;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

final class CalendarAlarmManager$1 implements LazyContextSupplier$InstanceCreator {
  @Override
  public final Object createNewInstance(Context context) {
    return new CalendarAlarmManager(context, (AlarmManager) context.getSystemService("alarm"),
        CwEventLogger.getInstance(context));
  }
}

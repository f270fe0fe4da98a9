package com.google.android.clockwork.home.hats;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.ArraySet;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.GKeys;
import com.google.android.wearable.app.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Sets the next alarm to trigger surveys according to the current schedule. */
public final class HatsAlarmManager {
  /**
   * Lazily creates one instance per context, taking each dependency from its own supplier and the
   * question set id from resources.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          new LazyContextSupplier$InstanceCreator() {
            @Override
            public Object createNewInstance(Context context) {
              return new HatsAlarmManager(
                  context,
                  (HatsPrefs) HatsPrefs.INSTANCE.get(context),
                  (HatsStreamItemManager) HatsStreamItemManager.INSTANCE.get(context),
                  (MonotoneClock) DefaultClock.INSTANCE.get(context),
                  context.getString(R.string.hats_question_set_id));
            }
          },
          HatsAlarmManager.class.getSimpleName());

  /** A constant used to specify the request to triggers the stream item notification. */
  private static final String NOTIFICATION_REQUEST =
      "com.google.android.clockwork.hats.TRIGGER_NOTIFICATION";

  /** Delay after which the survey stream item is automatically dismissed. */
  private static final long AUTO_DISMISS_TIMEOUT_MS = TimeUnit.HOURS.toMillis(12L);

  private final Context context;
  private final HatsPrefs prefs;
  private final String questionSetToTrigger;
  private final HatsStreamItemManager streamItemManager;
  private final MonotoneClock clock;

  HatsAlarmManager(
      Context context,
      HatsPrefs prefs,
      HatsStreamItemManager streamItemManager,
      MonotoneClock clock,
      String questionSetToTrigger) {
    this.context = context;
    this.prefs = prefs;
    this.streamItemManager = streamItemManager;
    this.clock = clock;
    this.questionSetToTrigger = questionSetToTrigger;
  }

  /**
   * Extras are not part of PendingIntent matching, so every trigger id maps to the same
   * PendingIntent here. FLAG_UPDATE_CURRENT replaces the stored id.
   */
  private PendingIntent createAlarmIntent(String notificationTriggerId, int mode) {
    Intent serviceIntent =
        new Intent(context, HatsService.class).setAction(NOTIFICATION_REQUEST);
    serviceIntent.putExtra("extra_question_set_id", notificationTriggerId);
    return PendingIntent.getService(context, 0, serviceIntent, mode);
  }

  /**
   * Schedules the survey trigger for the second Tuesday of the month, or for tomorrow when quick
   * triggering is enabled, unless the user opted out, the question set was already asked or an
   * alarm is already scheduled.
   */
  public void maybeSetHatsTriggerAlarm() {
    if (Log.isLoggable("HatsAlarm", Log.DEBUG)) {
      Log.d("HatsAlarm", "Maybe set HaTS trigger alarm. ");
    }
    if (prefs.isUserOptedOut()) {
      Log.w("HatsAlarm", "User has opted out, skip triggering");
      return;
    }

    // If the question has already been asked, don't schedule a trigger.
    boolean alreadyAsked =
        prefs.prefs.getStringSet("question_sets_asked", new ArraySet<>())
            .contains(questionSetToTrigger);
    if (Log.isLoggable("HatsPrefs", Log.INFO)) {
      Log.i(
          "HatsPrefs",
          "Question set "
              + questionSetToTrigger
              + (alreadyAsked ? " already asked" : " not yet asked"));
    }
    if (!alreadyAsked) {
      String triggerId = questionSetToTrigger;
      // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this checks for a
      // pending alarm without creating one.
      PendingIntent notificationAlarmIntent =
          createAlarmIntent(triggerId, PendingIntent.FLAG_NO_CREATE);
      if (Log.isLoggable("HatsAlarm", Log.INFO)) {
        Log.i(
            "HatsAlarm",
            notificationAlarmIntent == null
                ? ("HaTS alarm not scheduled for " + triggerId)
                : ("HaTS alarm already scheduled for " + triggerId));
      }
      if (notificationAlarmIntent == null) {
        if (!(Boolean) GKeys.QUICK_TRIGGER_HATS.retrieve()) {
          // Set next alarm to trigger on second Tuesday of the month.
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(clock.getCurrentTimeMs());
          // With both fields set, the date resolves to the second Tuesday of the current month.
          // For example, if the 1st is a Wednesday, the result is the 13th.
          cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
          cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, 2);
          cal.set(Calendar.HOUR_OF_DAY, 12);
          cal.set(Calendar.MINUTE, 0);
          cal.set(Calendar.SECOND, 0);
          cal.set(Calendar.MILLISECOND, 0);
          // This reads the clock again and uses a strict comparison, so a time of exactly noon on
          // that day keeps this month.
          if (clock.getCurrentTimeMs() > cal.getTimeInMillis()) {
            // If the second Tuesday this month has passed already, then set for next month.
            cal.add(Calendar.MONTH, 1);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
            cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, 2);
          }
          setHatsAlarm(cal.getTimeInMillis());
        } else {
          // Set next alarm to trigger tomorrow.
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(clock.getCurrentTimeMs());
          // The day rolls over the month end, so the 31st becomes the 1st of the next month before
          // the time is set to noon.
          cal.add(Calendar.DAY_OF_MONTH, 1);
          cal.set(Calendar.HOUR_OF_DAY, 12);
          cal.set(Calendar.MINUTE, 0);
          cal.set(Calendar.SECOND, 0);
          cal.set(Calendar.MILLISECOND, 0);
          setHatsAlarm(cal.getTimeInMillis());
        }
      }
    }
  }

  /**
   * Any earlier alarm for this intent is replaced, because the PendingIntent matches it.
   */
  private void setHatsAlarm(long timeMs) {
    PendingIntent alarmIntent =
        createAlarmIntent(questionSetToTrigger, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (Log.isLoggable("HatsAlarm", Log.INFO)) {
      Log.i(
          "HatsAlarm",
          String.format(
              "next HaTS trigger set for %s",
              DateFormat.format("yyyy-MM-dd HH:mm:ss", timeMs)));
    }
    // RTC_WAKEUP uses wall-clock time and wakes the device. The system may defer delivery of
    // alarms set with set().
    alarmManager.set(AlarmManager.RTC_WAKEUP, timeMs, alarmIntent);
  }

  /** Sets an alarm to delete the stream item in 12 hours. */
  public void setAutoDismissAlarm() {
    // For example, a current time of T gives T + 43,200,000 ms.
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.set(
        AlarmManager.RTC_WAKEUP,
        clock.getCurrentTimeMs() + AUTO_DISMISS_TIMEOUT_MS,
        streamItemManager.getDeleteIntent(true));
  }
}

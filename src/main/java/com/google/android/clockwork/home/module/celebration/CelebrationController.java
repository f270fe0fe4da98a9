/*
 * Holds one pending intent and the time it was stored, and sends it only while home is awake and
 * the intent is at most 30 seconds old.
 */
package com.google.android.clockwork.home.module.celebration;

import android.app.PendingIntent;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.concurrent.TimeUnit;

/** Handles firing celebration intent out of its originating activity when home awakens. */
public final class CelebrationController {
  private static final long LAUNCH_WINDOW = TimeUnit.SECONDS.toMillis(30);

  public final MonotoneClock clock;

  public PendingIntent savedIntent = null;
  public long savedTime = 0L;
  public boolean awake = true;

  CelebrationController(MonotoneClock clock) {
    this.clock = clock;
  }

  final void fireIntent() {
    // Returning here leaves the saved intent in place, so a later call made while awake can still
    // send it inside the window.
    if (!awake || savedIntent == null) {
      return;
    }

    CalendarFilter.logD("Celebration", "Checking launch window before sending pending intent.");
    // Inclusive bound: saved at 1000 ms, it is sent at 31000 ms (difference 30000) but dropped at
    // 31001 ms.
    if (clock.getCurrentTimeMs() - savedTime <= LAUNCH_WINDOW) {
      try {
        CalendarFilter.logD("Celebration", "Sending pending intent.");
        savedIntent.send();
      } catch (PendingIntent.CanceledException e) {
        CalendarFilter.logW(
            "Celebration", e, "Pending intent no longer allows more intents to be sent.");
      }
    }
    // Cleared whether the intent was sent, expired or cancelled, so each stored intent is
    // attempted at most once.
    savedIntent = null;
    savedTime = 0L;
  }
}

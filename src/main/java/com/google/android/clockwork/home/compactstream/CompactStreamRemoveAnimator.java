/*
 * Shows in a text view how far the monotone clock is past a target time, or, in count-down mode,
 * how far it is before it. A handler posts a tick one second later, only while seconds are shown,
 * a target exists and the display is not paused. The text is either minutes:seconds or coarse hour
 * and minute strings, with negative values drawn in an accent color. Set targetTime, countDown and
 * the pause fields before calling updateText.
 */
package com.google.android.clockwork.home.compactstream;

import com.google.android.clockwork.home.view.ViewUtils;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.storage.StorageStatusListener;
import com.google.android.wearable.app.R;

import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;

/**
 * Shows the elapsed or remaining time relative to a target time in a text view.
 */
final class CompactStreamRemoveAnimator {

  public final TextView chronometerView;

  private final MonotoneClock clock;
  private final Handler updateHandler;
  /**
   * Captured at construction so a non-negative value can restore the view's own colors after a
   * negative one turned it to the accent color.
   */
  private final ColorStateList defaultTextColors;

  private final boolean showSeconds;

  // Target time, measured by the monotone clock.
  public Long targetTime;
  /**
   * Flips the sign of the difference: with countDown, a target 90 s in the future reads +90
   * instead of -90.
   */
  public boolean countDown;
  /**
   * Used instead of the clock's time while paused, so the text stays frozen.
   */
  public long pausedAt;
  public boolean paused;

  public CompactStreamRemoveAnimator(
      TextView chronometerView, MonotoneClock clock, boolean showSeconds) {
    this.chronometerView = chronometerView;
    this.clock = clock;
    defaultTextColors = chronometerView.getTextColors();
    this.showSeconds = showSeconds;

    updateHandler = new CompactStreamCardChronometer$TimerTickHandler(this);
  }

  /**
   * If updates are needed, schedules the next update.
   */
  final void maybeScheduleUpdate() {
    if (showSeconds && targetTime != null && !paused) {
      // Posts a single message one second ahead; it does not repeat on its own, and stopUpdates
      // removes it.
      updateHandler.sendEmptyMessageDelayed(/* what= */0, 1000L);
    }
  }

  /**
   * Stops updates in the chronometer view.
   */
  final void stopUpdates() {
    updateHandler.removeMessages(/* what= */ 0);
  }

  /**
   * Updates the text view to show the current progress.
   */
  final void updateText() {
    // With no target the view keeps whatever text it had.
    if (targetTime == null) {
      return;
    }
    Context context = chronometerView.getContext();
    long target = targetTime;
    boolean isCountDown = countDown;
    long now = paused ? pausedAt : clock.getElapsedRealtimeMs();
    // Integer division truncates toward zero: -999 ms becomes 0 and counts as non-negative, while
    // -1500 ms becomes -1.
    int deltaSeconds = (int) ((now - target) / 1000);
    if (isCountDown) {
      deltaSeconds = -deltaSeconds;
    }

    int displayTimeRemainingInSeconds = deltaSeconds;
    // Negative values switch to the accent color and continue as their magnitude, so the format
    // steps below only see non-negative seconds.
    if (displayTimeRemainingInSeconds >= 0) {
      chronometerView.setTextColor(this.defaultTextColors);
    } else {
      chronometerView.setTextColor(ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer
          .getCustomizableAccentDark(context));
      displayTimeRemainingInSeconds = -displayTimeRemainingInSeconds;
    }

    String timeText = null;
    if (showSeconds) {
      // Example: 90 s gives minutes and seconds "01:30"; the sign picks the positive or negative
      // formatter.
      timeText = deltaSeconds >= 0
          ? DateUtils.formatElapsedTime(displayTimeRemainingInSeconds)
          : RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider
              .formatNegativeElapsedTime(context, displayTimeRemainingInSeconds);
    } else {
      Resources resources = context.getResources();

      int hours = 0;
      // Example: 3725 s gives hours=1, leaves 125, then minutes=2; the remaining 5 s are dropped.
      if (displayTimeRemainingInSeconds >= 3600) {
        hours = displayTimeRemainingInSeconds / 3600;
        displayTimeRemainingInSeconds -= hours * 3600;
      }
      int minutes = 0;
      if (displayTimeRemainingInSeconds >= 60) {
        minutes = displayTimeRemainingInSeconds / 60;
      }
      // With hours shown, minutes may be 0 and are still included in the combined string.
      if (hours > 0) {
        String hoursText = resources.getQuantityString(/* id= */ R.plurals.chrono_ambient_hrs,
            /* quantity= */ hours, /* ... formatArgs= */ hours);
        String minutesText =
            resources.getQuantityString(/* id= */ R.plurals.chrono_ambient_min,
                /* quantity= */ minutes, /* ... formatArgs= */ minutes);
        timeText = deltaSeconds < 0
            ? resources.getString(R.string.chrono_ambient_hrs_min_negative, hoursText, minutesText)
            : resources.getString(R.string.chrono_ambient_hrs_min, hoursText, minutesText);
      } else if (minutes > 0) {
        timeText = deltaSeconds >= 0
            ? resources.getQuantityString(/* id= */ R.plurals.chrono_ambient_minutes,
            /* quantity= */ minutes, /* ... formatArgs= */ minutes)
            : resources.getQuantityString(/* id= */ R.plurals.chrono_ambient_minutes_negative,
                /* quantity= */ minutes, /* ... formatArgs= */ minutes);
      } else {
        // Any value under 60 s, including exactly 0, shows the less-than-a-minute text.
        timeText = deltaSeconds >= 0
            ? resources.getString(R.string.chrono_ambient_less_than_minute)
            : resources.getString(R.string.chrono_ambient_less_than_minute_negative);
      }
    }
    ViewUtils.setAndShowOrHideTextView(chronometerView, timeText);
  }

  /**
   * Return the {@code currentTime} as a value that can be compared by
   * SystemClock.elapsedRealtime(). Note that the returned value does not represent
   * "actual" time.
   */
  final long elapsedRealtimeFromCurrentTimeMillis(long currentTime) {
    // Moves a wall-clock time onto the elapsed-realtime base by adding its offset from now.
    // Example: elapsed 5,000, wall now 10,000,000, target 10,060,000 gives 65,000.
    return this.clock.getElapsedRealtimeMs() + currentTime - this.clock.getCurrentTimeMs();
  }

}

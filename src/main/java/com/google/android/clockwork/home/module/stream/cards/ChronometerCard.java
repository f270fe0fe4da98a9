/*
 * Shows a title and a timer that counts up from, or down to, a target time, and can be paused.
 * onStreamItemChanged converts the item's wall-clock times to the elapsed-realtime base of a
 * MonotoneClock and stores them. updateChronoText then formats the signed seconds between now, or
 * the pause point, and the target. While the card is centered, ChronometerTimerTickHandler calls
 * updateChronoText about once a second, and uncentering removes the pending tick. Ambient mode
 * enlarges or shrinks the text and switches to coarse hour and minute wording instead of a
 * per-second clock.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

public final class ChronometerCard extends StreamCard {

  private final Handler updateHandler;
  private final Context context;

  private boolean inAmbient;

  private final AmbientableTextView titleView;
  private final AmbientableTextView timerView;
  private final int defaultTextColor;

  /**
   * A boxed Long so that null can mean no item has been bound yet, which updateChronoText checks
   * before doing anything.
   */
  private Long targetTime;
  private boolean countDown;
  private long pausedAt;
  /**
   * Public so ChronometerTimerTickHandler can skip refreshes while the timer is frozen at
   * pausedAt.
   */
  public boolean paused;

  private final MonotoneClock clock;

  public ChronometerCard(
      Context context,
      ViewGroup container,
      MonotoneClock clock,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition transition,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger) {
    super(
        context,
        container,
        R.layout.w2_stream_chronometer_card_contents,
        R.layout.w2_stream_chronometer_card_contents_obstructed,
        swipeThresholdSuppressor,
        streamDismisser,
        transition,
        activityStarter,
        homeVisitsLogger);

    this.context = context;
    this.clock = clock;
    titleView = (AmbientableTextView) this.container.findViewById(R.id.title);
    timerView = (AmbientableTextView) this.container.findViewById(R.id.timer);
    // Read before any negative-time color is applied, so it holds the layout's color and can be
    // restored once the time turns non-negative.
    defaultTextColor = timerView.getCurrentTextColor();

    updateHandler = new ChronometerTimerTickHandler(this);
  }

  @Override
  protected final void onStreamItemChanged() {
    StreamletLogFactory streamlet =
        streamItem.data.getMainPage();
    ViewUtils.setAndShowOrHideTextView(titleView, streamlet.title);

    // From here on, every time is on the elapsed-realtime base, so later wall-clock adjustments do
    // not move the timer.
    targetTime = elapsedRealtimeFromCurrentTimeMillis(streamlet.when);
    countDown = streamlet.chronometerCountDown;
    pausedAt = elapsedRealtimeFromCurrentTimeMillis(streamlet.pausedAt);
    // The test uses the item's raw pausedAt, not the converted value.
    paused = streamlet.pausedAt > 0;

    updateChronoText();
  }

  @Override
  public final void setAmbientMode(boolean inAmbient, boolean burnInProtection) {
    super.setAmbientMode(inAmbient, burnInProtection);

    this.inAmbient = inAmbient;
    if (inAmbient) {
      titleView.enterAmbientMode(burnInProtection);
      timerView.enterAmbientMode(burnInProtection);
      timerView.setTextSize(
          TypedValue.COMPLEX_UNIT_PX,
          context
              .getResources()
              .getDimensionPixelSize(R.dimen.w2_stream_card_timer_text_size_ambient));
    } else {
      titleView.exitAmbientMode();
      timerView.exitAmbientMode();
      timerView.setTextSize(
          TypedValue.COMPLEX_UNIT_PX,
          context
              .getResources()
              .getDimensionPixelSize(R.dimen.w2_stream_card_timer_text_size_active));
    }
    // Re-renders at once so the text switches between ambient wording and the per-second form
    // without waiting for a tick.
    updateChronoText();
  }

  final void updateChronoText() {
    // We set target time on stream item changed. If there's no target time set yet,
    // we don't want to update the text.
    if (targetTime == null) {
      return;
    }
    CharSequence text;
    // While paused, the fixed pausedAt stands in for now, so the shown value does not change.
    long now = paused ? pausedAt : clock.getElapsedRealtimeMs();
    // For example, now 500 ms and target 2,500 ms gives -2 s; with countDown the sign flips to 2,
    // meaning two seconds remain.
    int seconds = (int) ((now - targetTime) / 1000);
    if (countDown) {
      seconds = -seconds;
    }
    boolean negative = seconds < 0;
    // Only the magnitude is formatted from here; the sign is shown through the text color and the
    // negative string resources.
    if (negative) {
      seconds = -seconds;
      timerView.setTextColor(context.getColor(R.color.w2_stream_negative_time_text));
    } else {
      timerView.setTextColor(defaultTextColor);
    }
    if (inAmbient) {
      int hrs = 0;
      // For example, 3,725 s gives hrs 1 with 125 s left, then mins 2; the remaining 5 s are
      // dropped.
      if (seconds >= DateUtils.HOUR_IN_MILLIS / 1000) {
        hrs = seconds / (int) (DateUtils.HOUR_IN_MILLIS / 1000);
        seconds = seconds - hrs * ((int) (DateUtils.HOUR_IN_MILLIS / 1000));
      }
      int mins = 0;
      if (seconds >= DateUtils.MINUTE_IN_MILLIS / 1000) {
        mins = seconds / (int) (DateUtils.MINUTE_IN_MILLIS / 1000);
      }
      Resources res = context.getResources();
      if (hrs > 0) {
        String hrsString = res.getQuantityString(R.plurals.chrono_ambient_hrs, hrs, hrs);
        // Once there is at least one hour, the minutes are included even when they are 0.
        String minString = res.getQuantityString(R.plurals.chrono_ambient_min, mins, mins);
        text =
            negative
                ? res.getString(R.string.chrono_ambient_hrs_min_negative, hrsString, minString)
                : res.getString(R.string.chrono_ambient_hrs_min, hrsString, minString);
      } else if (mins > 0) {
        text =
            negative
                ? res.getQuantityString(R.plurals.chrono_ambient_minutes_negative, mins, mins)
                : res.getQuantityString(R.plurals.chrono_ambient_minutes, mins, mins);
      } else {
        text =
            negative
                ? res.getString(R.string.chrono_ambient_less_than_minute_negative)
                : res.getString(R.string.chrono_ambient_less_than_minute);
      }
    } else {
      // The active form shows seconds, for example 125 s as "2:05" from formatElapsedTime;
      // negative values go through a separate formatter that is given the magnitude.
      text =
          negative
              ? RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.formatNegativeElapsedTime(
                  context, seconds)
              : DateUtils.formatElapsedTime(seconds);
    }
    ViewUtils.setAndShowOrHideTextView(timerView, text);
  }

  @Override
  public final void onCentered() {
    super.onCentered();

    // Starts the tick loop; the handler then reschedules itself every second.
    updateHandler.sendEmptyMessage(0);
  }

  @Override
  public final void onUnCentered() {
    super.onUnCentered();

    // Removing the pending message stops the loop, because each tick only schedules the next one
    // when it runs.
    updateHandler.removeMessages(0);
  }

  @Override
  protected final void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(titleView, alpha);
    DrawUtil.setAcceleratedAlpha(timerView, alpha);
  }

  private final long elapsedRealtimeFromCurrentTimeMillis(long timeMs) {
    // Shifts a wall-clock time by the gap between the two clocks; for example, wall now 10,000,
    // elapsed now 500 and timeMs 12,000 give 2,500, which is two seconds ahead on the elapsed
    // base.
    return clock.getElapsedRealtimeMs() + timeMs - clock.getCurrentTimeMs();
  }

  @Override
  protected final Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
    return Cw$CwStreamletLog$CwCardType.CW_CHRONOMETER_CARD;
  }
}

/*
 * Decides whether a stream item may alert. Three conditions must all hold: theater mode is off,
 * the off-body filter allows alerting, and the item passes the cached interruption filter and
 * policy. The filter and policy start as "all" and null, and notificationPrefsListener's callbacks
 * overwrite them. Theater mode is never cached; it is read from settings on every check. dumpState
 * prints these same inputs for debugging.
 */
package com.google.android.clockwork.home.stream;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;

import com.google.common.base.Preconditions;

@TargetApi(Build.VERSION_CODES.N)
public final class StreamAlertingRegulator implements ExtrinsicAlertingFilter {
  /**
   * What the user has elected: either all, priority, or none. See
   * {@link android.app.NotificationManager}.
   */
  public int currentInterruptionFilter = NotificationManager.INTERRUPTION_FILTER_ALL;
  /**
   * If {@link #currentInterruptionFilter} is not
   * {@link NotificationManager#INTERRUPTION_FILTER_ALL}, then this refines the rules for which
   * category of notifications it lets through.
   */
  public NotificationManager.Policy currentPolicy;

  private final StreamAlertingRegulator$TheaterModeReader theaterModeReader;
  /**
   * Obtained from OffBodyAlertingFilter.INSTANCE by the public constructor and consulted on every
   * alerting check.
   */
  public final OffBodyAlertingFilter offBodyAlertingFilter;

  public StreamAlertingRegulator(Context context) {
    // The public constructor builds a new theater-mode reader from the context and casts the value
    // fetched from OffBodyAlertingFilter.INSTANCE.
    this(new StreamAlertingRegulator$TheaterModeReader(context),
        (OffBodyAlertingFilter) OffBodyAlertingFilter.INSTANCE.get(context));
  }

  private StreamAlertingRegulator(
      StreamAlertingRegulator$TheaterModeReader theaterModeReader,
      OffBodyAlertingFilter offBodyAlertingFilter) {
    // checkNotNull throws NullPointerException at construction, not later inside an alerting
    // check.
    this.theaterModeReader = Preconditions.checkNotNull(theaterModeReader);
    this.offBodyAlertingFilter = Preconditions.checkNotNull(offBodyAlertingFilter);
  }

  /**
   * Keeps the interruption filter and the notification policy up to date.
   */
  public final StreamAlertingRegulator$MyNotificationPrefsListener notificationPrefsListener =
      new StreamAlertingRegulator$MyNotificationPrefsListener(this);

  @Override
  public void dumpState(IndentingPrintWriter iw, boolean dumpAll) {
    iw.println("StreamAlertingRegulator");
    iw.increaseIndent();
    // Settings are queried afresh here, so the dump shows the current theater state.
    iw.printPair("isTheaterModeEnabled", theaterModeReader.isTheaterModeEnabled());
    iw.printPair("mCurrentInterruptionFilter", currentInterruptionFilter);
    iw.printPair("mCurrentPolicy", currentPolicy);
    offBodyAlertingFilter.dumpState(iw, dumpAll);
    iw.print("\n");
    iw.decreaseIndent();
  }

  @Override
  public boolean isAlertingAllowed(StreamItem streamItem) {
    // The debug block evaluates all three checks even when an earlier one would already deny, so
    // each shows in the log. The return statement below evaluates them again.
    if (Log.isLoggable("StreamAlertingRegulator", Log.DEBUG)) {
      boolean theaterMode = theaterModeReader.isTheaterModeEnabled();
      Log.d("StreamAlertingRegulator", "theater mode enabled:" + theaterMode);
      boolean matchesInterruptionFilter = matchesLocalInterruptionFilter(streamItem);
      Log.d("StreamAlertingRegulator", "matchesLocalInterruptionFilter:" + matchesInterruptionFilter);
      boolean isOffBodyMuted = !offBodyAlertingFilter.isAlertingAllowed();
      Log.d("StreamAlertingRegulator", "isNotificationMutedByOffBody:" + isOffBodyMuted);
    }
    // Short-circuits in order. With theater mode on the result is false, and neither the off-body
    // filter nor the item's category is consulted.
    return !theaterModeReader.isTheaterModeEnabled()
        && offBodyAlertingFilter.isAlertingAllowed()
        && matchesLocalInterruptionFilter(streamItem);
  }

  /**
   * Evaluate `streamItem` against the local interruption filter/policy.
   * @param streamItem the candidate to match
   * @return true if item is allowed to alert
   */
  private boolean matchesLocalInterruptionFilter(StreamItem streamItem) {
    // INTERRUPTION_FILTER_ALL admits every item and ignores currentPolicy entirely.
    if (currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALL) {
      return true;
    } else if (currentPolicy != null) {
      if ((currentPolicy.priorityCategories
              & NotificationManager.Policy.PRIORITY_CATEGORY_EVENTS) != 0 &&
          Notification.CATEGORY_EVENT.equals(streamItem.data.getCategory())) {
        return true;
      }
      if ((currentPolicy.priorityCategories
              & NotificationManager.Policy.PRIORITY_CATEGORY_REMINDERS) != 0 &&
          Notification.CATEGORY_REMINDER.equals(streamItem.data.getCategory())) {
        return true;
      }
    }
    // Alarms and calls always get through.
    return Notification.CATEGORY_ALARM.equals(streamItem.data.getCategory())
        || Notification.CATEGORY_CALL.equals(streamItem.data.getCategory());
  }
}

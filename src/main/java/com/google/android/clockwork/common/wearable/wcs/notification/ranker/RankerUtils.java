package com.google.android.clockwork.common.wearable.wcs.notification.ranker;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.wearable.wcs.notification.alert.AlertingExtractor;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.concurrent.TimeUnit;

/** Pure functions for checking the states of stream items. */
public final class RankerUtils {
  /** Items that caused an interruption in the past this many milliseconds will be marked unread */
  public static final long MAX_AGE_FOR_RECENTLY_INTERRUPTED_NOTIFICATION_MS =
      TimeUnit.MINUTES.toMillis(2) / 4; // 30 seconds

  /** Returns whether the notification has been interruptive. */
  private static boolean isItemInterruptive(StreamItem item) {
    // Null-safe, so a missing parent at post time counts as not interruptive.
    return item != null && AlertingExtractor.isInterruptive(item.getData());
  }

  /**
   * If the topLevelItem is counted as interruptive, get the revision of the child or parent,
   * whichever is greater. If not, returns -1.
   */
  public static long getRevisionIfInterruptive(TopLevelStreamItem topLevelItem) {
    StreamItem itemToBuzz = topLevelItem.getItem();
    StreamItem parentAtChildPostTime = topLevelItem.getParentAtChildPostTime();
    // Each side is -1 when not interruptive, so the result is -1 only when neither is.
    return Math.max(
        isItemInterruptive(itemToBuzz) ? itemToBuzz.getId().revision : -1,
        (parentAtChildPostTime != null && isItemInterruptive(parentAtChildPostTime))
            ? parentAtChildPostTime.getId().revision
            : -1);
  }

  /**
   * Returns true if the item is interruptive, is a home tutorial card of the wearable app, or
   * interrupted recently while its parent at post time is interruptive.
   */
  public static boolean shouldMarkUnreadForNewOrUpdatedItem(
      TopLevelStreamItem item, MonotoneClock clock) {
    if (isItemInterruptive(item.getItem())) {
      return true;
    }
    // The item itself is assumed non-null from here on.
    StreamItemIdAndRevision id = item.getItem().getId();
    // Home tutorial cards from the wearable app are always marked unread.
    if (id.tag != null && id.tag.startsWith("hometutorial")) {
      if ("com.google.android.wearable.app".equals(id.packageName)) {
        return true;
      }
    }
    // A recent interrupt only counts if the parent at post time is also interruptive.
    long mostRecentInterrupt = getMostRecentInterruptTime(item);
    if (occurredWithin(
            MAX_AGE_FOR_RECENTLY_INTERRUPTED_NOTIFICATION_MS, mostRecentInterrupt, clock)
        && isItemInterruptive(item.getParentAtChildPostTime())) {
      return true;
    }
    return false;
  }

  /**
   * Returns the most recent time that this item posted (if the item is interruptive) or updated (if
   * the parent at update time is interruptive).
   */
  public static long getMostRecentInterruptTime(TopLevelStreamItem item) {
    StreamItem streamItem = item.getItem();
    // With an interruptive parent, a later update (last diffed time) counts as an interrupt too.
    if (isItemInterruptive(item.getParentAtChildPostTime())) {
      return Math.max(
          streamItem.getData().getLastDiffedTime(),
          streamItem.getData().getLastPostedAsInterruptiveTime());
    } else {
      return streamItem.getData().getLastPostedAsInterruptiveTime();
    }
  }

  public static boolean occurredWithin(long durationMs, long timeMs, MonotoneClock clock) {
    // Strict comparison: with a 30000 ms window, 29999 ms ago counts and 30000 ms does not; future
    // times always count.
    return (clock.getCurrentTimeMs() - timeMs) < durationMs;
  }
}

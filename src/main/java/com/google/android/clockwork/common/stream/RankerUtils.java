package com.google.android.clockwork.common.stream;

import com.google.common.base.Objects;
import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.concurrent.TimeUnit;

/** Holds logic that is shared between a few different rankers. */
public final class RankerUtils {
    private static final long MAX_AGE_FOR_ONGOING_NOTIFICATION_MS =
            TimeUnit.MINUTES.toMillis(2);  // Two minutes.
    public static final long MAX_AGE_FOR_RECENTLY_INTERRUPTED_NOTIFICATION_MS =
            TimeUnit.SECONDS.toMillis(30);  // Thirty seconds.

    /**
     * Strictly less than two minutes: an item last ongoing 119,999 ms ago is ongoing, one last
     * ongoing 120,000 ms ago is not.
     */
    public static boolean isOngoing(StreamItem ni, MonotoneClock clock) {
        return (clock.getCurrentTimeMs() - ni.data.getLastOngoingTime())
                < MAX_AGE_FOR_ONGOING_NOTIFICATION_MS;
    }

    public static boolean recentlyInterrupted(TopLevelStreamItem item, MonotoneClock clock) {
        return occurredWithin(MAX_AGE_FOR_RECENTLY_INTERRUPTED_NOTIFICATION_MS,
                getMostRecentInterruptTime(item), clock);
    }

    private static long getMostRecentInterruptTime(TopLevelStreamItem item) {
        long childPostTime = item.item.data.getLastPostedAsInterruptiveTime();
        if (isItemInterruptive(item.parentAtChildPostTime)) {
            // if the parent was interruptive when the child was posted, count the diff time
            // as an interruptive time as well
            return Math.max(item.item.data.getLastDiffedTime(), childPostTime);
        } else {
            return childPostTime;
        }
    }

    public static long getRevisionIfInterruptive(TopLevelStreamItem item) {
        // -1 means neither the item nor its parent at post time was interruptive; otherwise the
        // higher of the interruptive revisions wins.
        return Math.max(isItemInterruptive(item.item) ? item.item.id.revision : -1,
                isItemInterruptive(item.parentAtChildPostTime)
                        ? item.parentAtChildPostTime.id.revision
                        : -1);
    }

    /**
     * Returns true if the item, or its parent at the time the child was posted, was ever posted
     * as interruptive.
     */
    public static boolean wasEverInterruptive(TopLevelStreamItem item) {
        // A time of 0 or less means never posted as interruptive; a null parent counts as never.
        return item.item.data.getLastPostedAsInterruptiveTime() > 0
                || (item.parentAtChildPostTime != null
                && item.parentAtChildPostTime.data.getLastPostedAsInterruptiveTime() > 0);
    }

    public static boolean occurredWithin(long maxAgeMs, long eventTimeMs, MonotoneClock clock) {
        // Event times later than the clock give a negative age and count as within for any
        // positive maxAgeMs.
        return (clock.getCurrentTimeMs() - eventTimeMs)
                < maxAgeMs;
    }

    /**
     * Whether two notifications are from the same package AND share the same root
     * notification tag if the package is the Wearable app.
     */
    public static boolean fromSamePackage(StreamItem lhs, StreamItem rhs) {
        String lhsPackageName = lhs.data.getOriginalPackageName();
        boolean lhsIsHomeNotification =
                "com.google.android.wearable.app".equals(lhsPackageName);
        String rhsPackageName = rhs.data.getOriginalPackageName();

        // Both names must match before the tag matters, so checking only the left side for the
        // Wearable app is enough.
        boolean haveSamePackageName = lhsPackageName.equals(rhsPackageName);
        boolean haveSamePackageTag = Objects.equal(lhs.id.tag, rhs.id.tag);
        // For Wearable notifications, the package is not enough to discriminate.
        return haveSamePackageName && (!lhsIsHomeNotification || haveSamePackageTag);
    }

    /** Returns true if this item is a tutorial. */
    public static boolean isTutorialNotification(StreamItem item) {
        return isTutorialNotification(item.id);
    }

    /** Returns true if this id is a tutorial. */
    public static boolean isTutorialNotification(StreamItemIdAndRevision id) {
        // Needs both the tutorial tag prefix and the Wearable app package; a null tag is never a
        // tutorial.
        return id.tag != null
                && id.tag.startsWith("hometutorial")
                && "com.google.android.wearable.app".equals(id.packageName);
    }

    private static boolean isItemInterruptive(StreamItem streamItem) {
        // Accepts null so callers can pass a missing parent directly.
        return streamItem != null
                && PreferenceStore$SharedPreferencesStoreFactory.isInterruptive(streamItem.data);
    }

    /**
     * Whether the item should cause a new item to be marked as unread: true if the item is
     * interruptive or a tutorial, or if it recently interrupted through an interruptive parent.
     */
    public static boolean shouldMarkUnreadForNewOrUpdatedItem(TopLevelStreamItem item,
            MonotoneClock clock) {
        // Items that are neither interruptive nor tutorials qualify only if an interrupt happened
        // within 30 seconds and the parent at post time was interruptive.
        if (!isItemInterruptive(item.item) && !isTutorialNotification(item.item.id)) {
            long latestInterruptTime =
                    RankerUtils.getMostRecentInterruptTime(item);
            if (!RankerUtils.occurredWithin(
                    RankerUtils.MAX_AGE_FOR_RECENTLY_INTERRUPTED_NOTIFICATION_MS,
                    latestInterruptTime, clock)) {
                return false;
            }
            if (!isItemInterruptive(item.parentAtChildPostTime)) {
                return false;
            }
        }
        return true;
    }
}

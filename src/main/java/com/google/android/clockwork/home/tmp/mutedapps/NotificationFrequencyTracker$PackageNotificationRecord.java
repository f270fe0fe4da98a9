/*
 * Keeps per-package notification counts in seven day buckets indexed by day number modulo 7.
 * Before the seven buckets are summed, it clears the buckets for days that have passed since the
 * last recorded timestamp.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

public final class NotificationFrequencyTracker$PackageNotificationRecord {
    public long lastTimestampMillis;
    final NotificationFrequencyTracker tracker;
    public final int[] notificationBuckets;

    public final int getNotificationCountForLastNDays() {
        trimNotificationTimestamps();
        int[] tracked = notificationBuckets;
        int count = 0;
        for (int offset = 0; offset < 7; offset++) {
            count += tracked[offset];
        }
        return count;
    }

    public final void trimNotificationTimestamps() {
        long lastTimestampDays = NotificationFrequencyTracker.convertMillisToDays(lastTimestampMillis);
        int currentTimestampDays = (int) NotificationFrequencyTracker.convertMillisToDays(tracker.clock.getCurrentTimeMs());
        if (currentTimestampDays == lastTimestampDays) {
            return;
        }
        // Clearing starts one day after the last timestamp and stops at today or after seven days;
        // e.g. last day 100 and today 102 zero buckets 3 and 4. A negative gap, with today before
        // the last day, clears nothing.
        int daysBetweenTimestamps = Math.min(currentTimestampDays - ((int) lastTimestampDays), 7);
        for (int offset = 1; offset <= daysBetweenTimestamps; offset++) {
            notificationBuckets[(((int) lastTimestampDays) + offset) % 7] = 0;
        }
    }

    public NotificationFrequencyTracker$PackageNotificationRecord(NotificationFrequencyTracker tracker, long timestampMillis) {
        this.tracker = tracker;
        this.lastTimestampMillis = timestampMillis;
        this.notificationBuckets = new int[7];
    }
}

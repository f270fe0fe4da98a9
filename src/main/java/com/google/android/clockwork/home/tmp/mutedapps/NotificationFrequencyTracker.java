/*
 * Counts how many notifications each package posted over the last seven days, keeping one bucket
 * record per package in a map keyed by package name. trackNotification creates the record on first
 * use, clears buckets for elapsed days against the injected clock, stores the new timestamp and
 * increments the bucket for the notification's own day.
 * getTrackedNotificationFrequencyForLastNDays trims and sums those buckets. dumpState prints, for
 * each data item under QUERY_URI, the count stored in the item's payload next to the count held in
 * memory.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.clockwork.api.common.notifications.RecentlyNotifiedAppPayload;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.WearableHostUtil;

import dagger.Lazy;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Tracks the frequency of notifications per package over the last days. */
public final class NotificationFrequencyTracker implements Dumpable{
    public static final String QUERY_URI;

    static {
        // Feature path ending in "/" that dumpState uses as a prefix, so it matches each
        // per-package item stored below it.
        QUERY_URI = WearableHostUtil.pathWithFeature("NotificationTimeTracker", "/");
    }

    /**
     * Maps the package names on to their corresponding PackageNotificationRecord objects.
     */
    public final Map notificationTimestampsMs;
    public final MonotoneClock clock;
    public final Lazy dataApiReader;
    public final Lazy dataApiWriter;
    /**
     * Volatile so a value set on one thread is seen by trackNotification on another; until it is
     * true, notifications are dropped, not counted.
     */
    public volatile boolean initialisationFinished = false;

    public NotificationFrequencyTracker(MonotoneClock clock, Lazy dataApiReader, Lazy dataApiWriter) {
        this.notificationTimestampsMs = new HashMap<>();
        this.clock = clock;
        this.dataApiReader = dataApiReader;
        this.dataApiWriter = dataApiWriter;
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean flush) {
        writer.print("NotificationFrequencyTracker\n");
        writer.increaseIndent();
        try {
            List items = ((DataApiReader) dataApiReader.get()).dataItemsWithPrefix(QUERY_URI).getAsList();
            if (items != null) {
                for (DataApiReader$DataItem item : (List<DataApiReader$DataItem>) items) {
                    RecentlyNotifiedAppPayload data = RecentlyNotifiedAppPayload.fromByteArray(item.payload);
                    // The last path segment of the item's URI is the package name, which also keys
                    // the in-memory map.
                    String packageName = item.uri.getLastPathSegment();
                    writer.printf("GMS data frequency count for %s: %d", packageName, data.getNotificationFrequency());
                    writer.println();
                    writer.printf("In memory state frequency count for %s: %d", packageName, getTrackedNotificationFrequencyForLastNDays(packageName));
                    writer.println();
                }
            }
        } catch (IOException e) {
            LogUtil.logD("NotifFrequencyTracker", "Exception occurred while reading the data item.");
        }
        // Reached after success or after a caught IOException, so in both cases the indent added
        // above is undone.
        writer.decreaseIndent();
    }

    /**
     * Update the current package with current notification setting it into already tracked records.
     * Only notifications with non-positive flags are tracked, and only once initialisation is finished.
     *
     * @param packageName The package name of the posted notification.
     * @param timestampMs The timestamp when the notification was posted.
     * @param flags       The notification flags.
     */
    final void trackNotification(String packageName, long timestampMs, int flags) {
        if (flags > 0 || !initialisationFinished) {
            return;
        }
        NotificationFrequencyTracker$PackageNotificationRecord packageRecord =
                (NotificationFrequencyTracker$PackageNotificationRecord) notificationTimestampsMs.get(packageName);
        if (packageRecord == null) {
            packageRecord = new NotificationFrequencyTracker$PackageNotificationRecord(this, timestampMs);
            notificationTimestampsMs.put(packageName, packageRecord);
        }
        // Trim compares against the clock's current day, not timestampMs, and runs before
        // lastTimestampMillis is moved, so buckets between the old timestamp and today are cleared
        // first.
        packageRecord.trimNotificationTimestamps();
        long timestampDays = convertMillisToDays(timestampMs);
        packageRecord.lastTimestampMillis = timestampMs;
        // The bucket is picked from the notification's own day; e.g. day 20000 goes to bucket
        // 20000 % 7 = 1.
        packageRecord.notificationBuckets[(int) timestampDays % 7]++;
    }

    public static long convertMillisToDays(long millis) {
        return TimeUnit.MILLISECONDS.toDays(millis);
    }

    final int getTrackedNotificationFrequencyForLastNDays(String packageName) {
        NotificationFrequencyTracker$PackageNotificationRecord record =
                (NotificationFrequencyTracker$PackageNotificationRecord) notificationTimestampsMs.get(packageName);
        if (record == null) {
            // Packages never tracked, or removed from the map, count as zero.
            return 0;
        }
        return record.getNotificationCountForLastNDays();
    }
}

/*
 * Named runnable that seeds the notification frequency tracker from data items stored under
 * NotificationFrequencyTracker.QUERY_URI. For each item it decodes the payload, reads the
 * timestamp under key t, and keeps the entry only if its day is not before the day the tracking
 * window starts. Kept entries go into notificationTimestampsMs, keyed by the last segment of the
 * item's path, with every bucket filled with the same share of the stored frequency. The
 * initialisationFinished flag is set last, whether the read found items, found none or failed.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.api.common.notifications.RecentlyNotifiedAppPayload;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationFrequencyTracker;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationFrequencyTracker$PackageNotificationRecord;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.host.GKeys;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

final class LongLivedProcessInitializer$3 extends AbstractCwRunnable {
    final LongLivedProcessInitializer this$0;

    public LongLivedProcessInitializer$3(LongLivedProcessInitializer longLivedProcessInitializer) {
        super("NotificationTimeTracker");
        this.this$0 = longLivedProcessInitializer;
    }

    @Override
    public final void run() {
        NotificationFrequencyTracker notificationFrequencyTracker = ((NotificationTimeTracker) this.this$0.notificationTimeTracker.get()).notificationFrequencyTracker;
        try {
            List list = ((DataApiReader) notificationFrequencyTracker.dataApiReader.get()).dataItemsWithPrefix(NotificationFrequencyTracker.QUERY_URI).getAsList();
            // A null list is handled like an empty one: nothing is cached, but initialisation
            // still completes.
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    DataApiReader$DataItem dataItem = (DataApiReader$DataItem) list.get(i);
                    RecentlyNotifiedAppPayload fromByteArray = RecentlyNotifiedAppPayload.fromByteArray(dataItem.payload);
                    // A payload with no t entry reads as 0.
                    long timestampMs = fromByteArray.dataMap.getLong("t", 0L);
                    // The window start is now minus the tracking duration from GKeys, recomputed
                    // for each item. For example, now = 10,000,000,000 ms and duration =
                    // 604,800,000 ms give 9,395,200,000 ms.
                    long currentTimeMs = notificationFrequencyTracker.clock.getCurrentTimeMs() - ((Long) GKeys.NOTIFICATION_TIME_TRACKING_DURATION_MS.retrieve()).longValue();
                    long convertMillisToDays = NotificationFrequencyTracker.convertMillisToDays(currentTimeMs);
                    // The comparison uses the converted day values, not milliseconds, so two times
                    // that convert to the same day count as equal.
                    long convertMillisToDays2 = NotificationFrequencyTracker.convertMillisToDays(timestampMs);
                    // Only cache entries still inside the tracking window
                    if (convertMillisToDays2 >= convertMillisToDays) {
                        int notificationFrequency = fromByteArray.getNotificationFrequency();
                        String lastPathSegment = dataItem.uri.getLastPathSegment();
                        // Capacity is the segment's length plus 81 for the fixed text and the
                        // numbers. StringBuilder grows if that turns out to be too small.
                        StringBuilder sb = new StringBuilder(String.valueOf(lastPathSegment).length() + 81);
                        sb.append("{packageName: ");
                        sb.append(lastPathSegment);
                        sb.append(", time: ");
                        sb.append(timestampMs);
                        sb.append(", frequency: ");
                        sb.append(notificationFrequency);
                        sb.append("}");
                        String sb2 = sb.toString();
                        LogUtil.logD("NotifFrequencyTracker", sb2.length() != 0 ? "Caching entry: ".concat(sb2) : new String("Caching entry: "));
                        // put replaces any earlier record for the same package. If segments
                        // repeat, the last matching item in the list wins.
                        notificationFrequencyTracker.notificationTimestampsMs.put(lastPathSegment, new NotificationFrequencyTracker$PackageNotificationRecord(notificationFrequencyTracker, timestampMs));
                        // The new record is read back from the map, and every bucket is set to the
                        // frequency divided by 7 with integer division. For example, 20 gives 2 in
                        // each bucket and 6 gives 0.
                        Arrays.fill(((NotificationFrequencyTracker$PackageNotificationRecord) notificationFrequencyTracker.notificationTimestampsMs.get(lastPathSegment)).notificationBuckets, notificationFrequency / 7);
                    }
                }
            }
        } catch (IOException e) {
            // An IOException abandons the remaining items. Entries already cached stay in the map.
            LogUtil.logD("NotifFrequencyTracker", "Exception occurred while reading the data item.");
        }
        // This line sits after the try block, so the flag is set even when reading fails.
        notificationFrequencyTracker.initialisationFinished = true;
    }
}

/*
 * Defines the work of the periodic notification frequency job. The runnable reads every Data API
 * item under the tracker's query prefix, takes a package name from the last path segment of each
 * item, and looks up that package's in-memory notification record. For each package whose last
 * notification falls inside the tracking window, it writes a new payload to the local node with
 * the recent count and the last timestamp. A read failure ends the whole pass, while a write
 * failure skips only that one package.
 */
package com.google.android.clockwork.wcs.notification.tracker;

import android.content.Context;

import com.google.android.clockwork.api.common.notifications.RecentlyNotifiedAppPayload;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.jobservice.CwBackgroundJobServiceController;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.jobservices.CwJobServiceController$JobFinishedCallback;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationFrequencyTracker;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationFrequencyTracker$PackageNotificationRecord;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.wearable.DataMap;

import java.io.IOException;
import java.util.List;

final class NotificationFrequencyUpdateJobService$NotificationFrequencyUpdateJobController
        extends CwBackgroundJobServiceController {
    /**
     * Supplies the Data API reader and writer, the clock and the per-package record map that the
     * runnable uses.
     */
    public final NotificationFrequencyTracker notificationFrequencyTracker;

    public NotificationFrequencyUpdateJobService$NotificationFrequencyUpdateJobController(
            Context context, CwJobServiceController$JobFinishedCallback jobFinishedCallback,
            NotificationFrequencyTracker notificationFrequencyTracker) {
        super(context, jobFinishedCallback);
        this.notificationFrequencyTracker = notificationFrequencyTracker;
    }

    @Override
    protected final CwRunnable createJobRunnable() {
        return new AbstractCwRunnable("NotifFreqUpdateRunnable") {
            @Override
            public final void run() {
                LogUtil.logD("NotifFreqUpdateJob", "Job is running.");
                NotificationFrequencyTracker tracker = notificationFrequencyTracker;
                try {
                    // The reader is obtained through get() each time the job runs, and a read
                    // failure here is caught by the outer handler.
                    List dataItems = ((DataApiReader) tracker.dataApiReader.get())
                            .dataItemsWithPrefix(NotificationFrequencyTracker.QUERY_URI).getAsList();
                    // A null list means nothing is republished in this run.
                    if (dataItems == null) {
                        return;
                    }
                    for (DataApiReader$DataItem item : (List<DataApiReader$DataItem>) dataItems) {
                        // The package name comes from the last URI segment, e.g. a URI ending in
                        // /com.example.app gives the key com.example.app.
                        String packageName = item.uri.getLastPathSegment();
                        NotificationFrequencyTracker$PackageNotificationRecord record =
                                (NotificationFrequencyTracker$PackageNotificationRecord)
                                        tracker.notificationTimestampsMs.get(packageName);
                        // Items for packages with no in-memory record are skipped and not
                        // rewritten.
                        if (record == null) {
                            continue;
                        }
                        // Only republish apps that notified within the tracking duration.
                        long cutoffMs = tracker.clock.getCurrentTimeMs()
                                - (Long) GKeys.NOTIFICATION_TIME_TRACKING_DURATION_MS.retrieve();
                        long lastTimestampMillis = record.lastTimestampMillis;
                        // Worked example: with now = 1,000,000 ms and a window of 600,000 ms the
                        // cutoff is 400,000. A record last at 400,000 is skipped because the test
                        // is <=, and one at 400,001 is republished.
                        if (lastTimestampMillis <= cutoffMs) {
                            continue;
                        }
                        // The key notification_frequency holds the count for recent days, and t
                        // holds the last timestamp in milliseconds.
                        DataMap dataMap = new DataMap();
                        dataMap.putInt("notification_frequency", record.getNotificationCountForLastNDays());
                        dataMap.putLong("t", lastTimestampMillis);
                        RecentlyNotifiedAppPayload payload = new RecentlyNotifiedAppPayload(dataMap);
                        try {
                            DataApiWriter writer = (DataApiWriter) tracker.dataApiWriter.get();
                            // Each package gets its own item at a feature-scoped path built from
                            // NotificationTimeTracker and /packageName. It is written without
                            // assets and only for the local node.
                            writer.putDataItemForLocalNode(
                                    WearableHostUtil.pathWithFeature("NotificationTimeTracker", "/" + packageName),
                                    payload.dataMap.toByteArray(), DataApiWriter.NO_ASSETS);
                        } catch (IOException e) {
                            // Because this catch is per item, the loop goes on with the remaining
                            // packages after one write fails.
                            LogUtil.logE("NotifFrequencyTracker", e,
                                    "Exception occurred while writing the data item.");
                        }
                    }
                } catch (IOException e) {
                    // Only the read calls can reach this handler, so a read failure ends the run
                    // before any write. It is logged at debug level, unlike write failures.
                    LogUtil.logD("NotifFrequencyTracker", e, "Exception occurred while reading the data item.");
                }
            }
        };
    }

    @Override
    protected final String getTag() {
        return "NotifFreqUpdateJob";
    }
}

/*
 * Records the last time each app posted a notification in the wearable data layer, throttling
 * writes per package. updateLastNotificationTime either counts a throttled notification only in
 * the frequency tracker, or queues the time with its flags and starts a data layer query. That
 * query's callback, RefreshCacheCallbackHandler, rebuilds cachedTimes, writes the queued times and
 * deletes stale items. The static lock guards this state on both sides, and at most one query is
 * in flight at a time.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import androidx.collection.ArrayMap;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import java.util.Map;
import java.util.concurrent.ExecutionException;

/** Stores the last notification time of each app in the DataLayer. */
public final class NotificationTimeTracker implements Dumpable {
    /**
     * Static, so it is shared by every instance and by RefreshCacheCallbackHandler; it guards the
     * maps and the in-progress flag below.
     */
    public static final Object lock = new Object();
    private final IExecutors executors;
    public final GoogleApiClient client;
    /**
     * Package name to the last time known in the data layer, as Long; rebuilt on each query result
     * and used for throttling.
     */
    public final Map cachedTimes;
    /**
     * True from the moment a query is issued until its callback runs, so overlapping refresh
     * requests issue no second query.
     */
    public boolean getDataItemsInProgress;
    /**
     * Package name to a Pair of timestamp and flags awaiting the next query result; a newer
     * notification overwrites the older pair for the same package.
     */
    public final Map unsyncedTimes;
    public FriendlyAppNameMap friendlyAppNameMap;
    public final NotificationFrequencyTracker notificationFrequencyTracker;

    public NotificationTimeTracker(
            NotificationFrequencyTracker notificationFrequencyTracker,
            IExecutors executors) {
        this.cachedTimes = new ArrayMap();
        this.unsyncedTimes = new ArrayMap();
        this.getDataItemsInProgress = false;
        this.client = WearableHost.getLegacySharedClient("27199019");
        this.notificationFrequencyTracker = notificationFrequencyTracker;
        this.executors = executors;
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean showTimestampsSinceStartup) {
        // Below Android R no frequency tracking happens, so nothing is dumped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        try {
            // Runs the frequency dump on the user executor and blocks until it finishes;
            // interruption or a failure inside the task is logged as a warning rather than thrown.
            executors.getUserExecutor()
                    .submit(
                            new WrappedCwRunnable(
                                    "MutedApps.dumpNotifFrequencies",
                                    () -> {
                                        notificationFrequencyTracker.dumpState(
                                                writer, showTimestampsSinceStartup);
                                    }))
                    .get();
        } catch (InterruptedException | ExecutionException e) {
            LogUtil.logW("MutedApps", e, "Failed to dump notif frequencies in dumpState.");
        }
    }

    /**
     * Queues the last notification time of that app for writing to the data layer and refreshes
     * the data layer cache asynchronously, unless a recent time for the app is already cached.
     *
     * @param packageName The package name of the posted notification.
     * @param notificationTimestampMs The timestamp when the notification was posted.
     * @param flags       The notification flags to be passed to the notification frequency tracker.
     */
    public final void updateLastNotificationTime(
            String packageName, long notificationTimestampMs, int flags) {
        synchronized (lock) {
            if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                String entryString =
                        String.valueOf(
                                formatEntry(packageName, Long.valueOf(notificationTimestampMs)));
                Log.d(
                        "MutedApps",
                        entryString.length() != 0
                                ? "NotificationTimeTracker - updateLastNotificationTime: "
                                        .concat(entryString)
                                : new String(
                                        "NotificationTimeTracker - updateLastNotificationTime: "));
            }
            if (cachedTimes.containsKey(packageName)) {
                long mostRecentPostTime = ((Long) cachedTimes.get(packageName)).longValue();
                Long throttleMs =
                        Long.valueOf(
                                ((Long)
                                                GKeys.NOTIFICATION_TIME_TRACKING_WRITE_THROTTLE_MS
                                                        .retrieve())
                                        .longValue());
                // Throttled when the cached time is within the throttle window of the current
                // wall-clock time; e.g. throttle 60,000, now 100,000 and cached 50,000 give 40,000
                // < 50,000.
                if (System.currentTimeMillis() - throttleMs.longValue() < mostRecentPostTime) {
                    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                        String cachedTimeString = String.valueOf(cachedTimes.get(packageName));
                        StringBuilder sb =
                                new StringBuilder(String.valueOf(cachedTimeString).length() + 68);
                        sb.append(
                                "NotificationTimeTracker - Throttling because of recent cached time: ");
                        sb.append(cachedTimeString);
                        Log.d("MutedApps", sb.toString());
                    }
                    // On R and later a throttled notification is still counted in memory, though
                    // no data item is written.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        notificationFrequencyTracker.trackNotification(
                                packageName, notificationTimestampMs, flags);
                        return;
                    }
                    return;
                }
            }
            // Queued when there is no cached time or the throttle window has passed; the callback
            // decides against a freshly read cache whether it is written.
            unsyncedTimes.put(
                    packageName, Pair.create(notificationTimestampMs, Integer.valueOf(flags)));
            // Called while lock is held; Java monitors are reentrant, so refreshCacheAsync can
            // lock it again.
            refreshCacheAsync();
        }
    }

    public static final String formatEntry(String packageName, Long timestamp) {
        // Capacity 23 is the length of the fixed text: 14 for "{packageName: ", 8 for ", time: "
        // and 1 for "}".
        return new StringBuilder(
                        String.valueOf(packageName).length()
                                + 23
                                + String.valueOf(timestamp).length())
                .append("{packageName: ")
                .append(packageName)
                .append(", time: ")
                .append(timestamp)
                .append("}")
                .toString();
    }

    private final void refreshCacheAsync() {
        synchronized (lock) {
            if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                Log.d("MutedApps", "NotificationTimeTracker - refreshCacheAsync");
            }
            // A query already in flight reads unsyncedTimes when its callback runs, so the entry
            // just queued is still handled.
            if (getDataItemsInProgress) {
                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    Log.d("MutedApps", "NotificationTimeTracker - getDataItems already in progress");
                }
                return;
            }
            getDataItemsInProgress = true;
            WearableHost.setCallback(
                    Wearable.DataApi.getDataItems(
                            client, QUERY_URI, 1),
                    new NotificationTimeTracker$RefreshCacheCallbackHandler(this));
        }
    }

    /**
     * Wear URI of the feature root "/", under which the callback's per-package items are stored
     * and listed.
     */
    private static final Uri QUERY_URI = WearableHostUtil.pathToWearUri(WearableHostUtil.pathWithFeature("NotificationTimeTracker",
            "/"));
}

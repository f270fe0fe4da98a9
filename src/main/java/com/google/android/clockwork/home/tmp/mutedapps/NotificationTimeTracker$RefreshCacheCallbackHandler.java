/*
 * Handles the result of the data layer query for per-package last notification times and
 * reconciles it with NotificationTimeTracker's state under its shared lock. It rebuilds
 * cachedTimes from the returned items and marks packages whose time is older than the tracking
 * duration for deletion. It then writes each queued unsynced time that is neither throttled nor
 * too old, and deletes the remaining stale items. On Android R and later the frequency tracker is
 * fed each written notification, its count is stored in the same item, and deleted packages are
 * also dropped from it. The item buffer is released in every case.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.HashSet;
import java.util.Set;

final class NotificationTimeTracker$RefreshCacheCallbackHandler implements ResultCallback
{
    /**
     * Tracker whose cache, unsynced queue and in-progress flag this handler reads and rewrites.
     */
    final NotificationTimeTracker notificationTimeTracker;

    @Override
    public final void onResult(Result result) {
        DataItemBuffer dataItems = (DataItemBuffer) result;
        try {
            synchronized (NotificationTimeTracker.lock) {
                // Cleared before the status check so a failed query does not block later
                // refreshes; a new query can be started once the lock is released.
                notificationTimeTracker.getDataItemsInProgress = false;
                if (!dataItems.getStatus().isSuccess()) {
                    String statusString = String.valueOf(dataItems.getStatus());
                    Log.e(
                            "MutedApps",
                            new StringBuilder(String.valueOf(statusString).length() + 50)
                                    .append(
                                            "NotificationTimeTracker - Error refreshing cache: ")
                                    .append(statusString)
                                    .toString());
                    // Returning here leaves unsyncedTimes queued for the next refresh; the finally
                    // block still releases the buffer.
                    return;
                }
                NotificationTimeTracker tracker = notificationTimeTracker;
                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    Log.d("MutedApps", "NotificationTimeTracker - updateCache processing DataItems");
                }
                // Rebuild the cache from the data layer.
                tracker.cachedTimes.clear();
                for (DataItem item : dataItems) {
                    Uri uri = item.getUri();
                    // Items lacking a "t" value are cached as time 0 and are then marked for
                    // deletion whenever the cutoff is positive.
                    Long timeMs = DataMapItem.fromDataItem(item).getDataMap().getLong("t", 0L);
                    // The last URI segment is the package name, matching the "/" + packageName
                    // path built by getPathForPackageName.
                    String packageName = uri.getLastPathSegment();
                    tracker.cachedTimes.put(packageName, timeMs);
                    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                        String entryString =
                                String.valueOf(
                                        NotificationTimeTracker.formatEntry(packageName, timeMs));
                        Log.d(
                                "MutedApps",
                                entryString.length() != 0
                                        ? "NotificationTimeTracker - caching entry: ".concat(entryString)
                                        : new String("NotificationTimeTracker - caching entry: "));
                    }
                }

                // Entries older than the tracking duration are candidates for deletion.
                Set<String> deletionCandidates = new HashSet<>();
                long trackingDurationMs =
                        (Long) GKeys.NOTIFICATION_TIME_TRACKING_DURATION_MS.retrieve();
                // Cutoff is wall-clock now minus the configured duration; e.g. now 10,000,000 and
                // duration 3,600,000 give 6,400,000, so a cached time of 6,000,000 is marked for
                // deletion.
                long oldestTrackableTime = System.currentTimeMillis() - trackingDurationMs;
                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    Log.d(
                            "MutedApps",
                            new StringBuilder(67)
                                    .append("NotificationTimeTracker - oldestTrackableTime: ")
                                    .append(oldestTrackableTime)
                                    .toString());
                }
                for (String packageName : (Set<String>) tracker.cachedTimes.keySet()) {
                    long cachedTime = (Long) tracker.cachedTimes.get(packageName);
                    if (cachedTime < oldestTrackableTime) {
                        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                            String entryString =
                                    String.valueOf(
                                            NotificationTimeTracker.formatEntry(
                                                    packageName, Long.valueOf(cachedTime)));
                            Log.d(
                                    "MutedApps",
                                    entryString.length() != 0
                                            ? "NotificationTimeTracker - add deletion candidate: "
                                                    .concat(entryString)
                                            : new String(
                                                    "NotificationTimeTracker - add deletion candidate: "));
                        }
                        deletionCandidates.add(packageName);
                    }
                }

                // Write unsynced times that are neither throttled nor too old.
                long throttleMs =
                        (Long) GKeys.NOTIFICATION_TIME_TRACKING_WRITE_THROTTLE_MS.retrieve();
                for (String packageName : (Set<String>) tracker.unsyncedTimes.keySet()) {
                    Pair unsynced = (Pair) tracker.unsyncedTimes.get(packageName);
                    long unsyncedTime = (Long) unsynced.first;
                    Long cachedTime = (Long) tracker.cachedTimes.get(packageName);
                    // Skipped when the time falls within the throttle window of the cached time,
                    // or when it is at or before the cutoff; e.g. throttle 60,000 and cached 1,000
                    // skip an unsynced 50,000 (61,000 >= 50,000) but write 70,000.
                    if (cachedTime != null && cachedTime + throttleMs >= unsyncedTime
                            || oldestTrackableTime >= unsyncedTime) {
                        // A skipped entry is discarded by the clear after this loop, so it is
                        // neither written nor passed to the frequency tracker.
                        continue;
                    }
                    // A fresh write keeps the package's item even if its previously cached time
                    // was stale.
                    deletionCandidates.remove(packageName);
                    int flags = (Integer) unsynced.second;
                    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                        String entryString =
                                String.valueOf(
                                        NotificationTimeTracker.formatEntry(
                                                packageName, Long.valueOf(unsyncedTime)));
                        Log.d(
                                "MutedApps",
                                entryString.length() != 0
                                        ? "NotificationTimeTracker - writeTime: ".concat(entryString)
                                        : new String("NotificationTimeTracker - writeTime: "));
                    }
                    PutDataMapRequest request =
                            PutDataMapRequest.create(getPathForPackageName(packageName));
                    request.setUrgent();
                    request.getDataMap().putLong("t", unsyncedTime);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // trackNotification runs before the count is read, so the frequency stored
                        // with the item includes this notification whenever the tracker accepts it
                        // (non-positive flags, initialisation finished).
                        tracker.notificationFrequencyTracker.trackNotification(
                                packageName, unsyncedTime, flags);
                        request.getDataMap().putInt(
                                "notification_frequency",
                                tracker.notificationFrequencyTracker
                                        .getTrackedNotificationFrequencyForLastNDays(packageName));
                    }
                    WearableHost.consumeUnchecked(
                            Wearable.DataApi.putDataItem(tracker.client, request.asPutDataRequest()));
                    // Updating the cache lets updateLastNotificationTime throttle later
                    // notifications for this package without waiting for a new query.
                    tracker.cachedTimes.put(packageName, unsyncedTime);
                }
                // Every queued entry, written or skipped, is removed here, so each queued time is
                // considered by one refresh only.
                tracker.unsyncedTimes.clear();

                if (!deletionCandidates.isEmpty()) {
                    for (String packageName : deletionCandidates) {
                        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                            String packageString = String.valueOf(packageName);
                            Log.d(
                                    "MutedApps",
                                    packageString.length() != 0
                                            ? "NotificationTimeTracker - deleteTime for packageName: "
                                                    .concat(packageString)
                                            : new String(
                                                    "NotificationTimeTracker - deleteTime for packageName: "));
                        }
                        WearableHost.consumeUnchecked(
                                Wearable.DataApi.deleteDataItems(
                                        tracker.client,
                                        WearableHostUtil.pathToWearUri(
                                                getPathForPackageName(packageName))));
                        tracker.cachedTimes.remove(packageName);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // Removing the record resets the package's in-memory count to zero for
                            // later queries.
                            tracker.notificationFrequencyTracker.notificationTimestampsMs.remove(
                                    packageName);
                        }
                    }
                    // Garbage collection runs only when at least one package was deleted.
                    FriendlyAppNameMap friendlyAppNameMap = tracker.friendlyAppNameMap;
                    if (friendlyAppNameMap != null) {
                        friendlyAppNameMap.garbageCollect();
                    }
                }
            }
        } finally {
            // Released in finally so the buffer is freed on success, on the error return and on
            // any exception.
            dataItems.release();
        }
    }

    public NotificationTimeTracker$RefreshCacheCallbackHandler(NotificationTimeTracker notificationTimeTracker) {
        this.notificationTimeTracker = notificationTimeTracker;
    }

    /**
     * Builds the feature path "/" + packageName; String.valueOf turns a null package name into the
     * text "null".
     */
    private static final String getPathForPackageName(String packageName) {
        String packageString = String.valueOf(packageName);
        return WearableHostUtil.pathWithFeature(
                "NotificationTimeTracker",
                packageString.length() != 0 ? "/".concat(packageString) : new String("/"));
    }
}

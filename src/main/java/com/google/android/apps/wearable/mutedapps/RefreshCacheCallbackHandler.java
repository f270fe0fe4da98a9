/*
 * Reconciles the tracker's in-memory state with the DataApi items returned by the prefix query
 * started in NotificationTimeTracker.refreshCacheAsync. Under the tracker's shared lock, it clears
 * the in-progress flag and rebuilds cachedTimes from the returned items. It then marks entries
 * older than the tracking window for deletion, writes pending unsynced times that are new enough,
 * and removes the stale items. cachedTimes, unsyncedTimes and getDataItemsInProgress are shared
 * with the tracker, so every access to them here happens inside that lock.
 */
package com.google.android.apps.wearable.mutedapps;

import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Updates package timestamps in the data api when they differ from what's in the cache and
 * deletes data when packages haven't had an update recently.
 */
final class RefreshCacheCallbackHandler implements ResultCallback<DataItemBuffer> {
    /**
     * The tracker whose maps and flag this callback changes; refreshCacheAsync creates a new
     * handler for each query.
     */
    private final NotificationTimeTracker notificationTimeTracker;

    RefreshCacheCallbackHandler(NotificationTimeTracker notificationTimeTracker) {
        this.notificationTimeTracker = notificationTimeTracker;
    }

    /**
     * Returns the DataApi path for a package.
     */
    private static String getPathForPackageName(String packageName) {
        // For a package p this gives "/p" before the feature prefix is added, so the last path
        // segment of the item's URI is the package name that onResult reads back.
        StringBuilder builder = new StringBuilder();

        builder.append("/")
                .append(packageName);

        return WearableHostUtil.pathWithFeature("NotificationTimeTracker", builder.toString());
    }

    @Override
    public void onResult(DataItemBuffer dataItemBuffer) {
        try {
            synchronized (NotificationTimeTracker.lock) {
                // Cleared before the status check so that a failed query does not leave the flag
                // set and block every later refreshCacheAsync call.
                notificationTimeTracker.getDataItemsInProgress = false;
                Status status = dataItemBuffer.getStatus();
                // On failure the cache and the unsynced times stay as they were, and the pending
                // entries wait for the next successful refresh.
                if (!status.isSuccess()) {
                    Log.e("MutedApps", "NotificationTimeTracker - Error refreshing cache: " + status);
                    return;
                }

                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    Log.d("MutedApps", "NotificationTimeTracker - updateCache processing DataItems");
                }

                // The cache is replaced with what the DataApi holds, so entries missing there
                // disappear here. An item without "t" is cached as 0, which falls outside the
                // tracking window.
                notificationTimeTracker.cachedTimes.clear();
                for (DataItem dataItem : dataItemBuffer) {
                    Uri uri = dataItem.getUri();
                    DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
                    long time = dataMap.getLong("t", 0L);
                    String packageName = uri.getLastPathSegment();
                    notificationTimeTracker.cachedTimes.put(packageName, time);
                    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                        Log.d("MutedApps", "NotificationTimeTracker - caching entry: " + NotificationTimeTracker.formatEntry(packageName, time));
                    }
                }

                Set deleteCandidates = new HashSet();

                long keepTime = (long) GKeys.NOTIFICATION_TIME_TRACKING_DURATION_MS.retrieve();
                // With a 1000 ms window at now = 5000, oldestTrackableTime is 4000, and any cached
                // time below 4000 becomes a deletion candidate.
                long oldestTrackableTime = System.currentTimeMillis() - keepTime;

                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    Log.d("MutedApps", "NotificationTimeTracker - oldestTrackableTime: " + oldestTrackableTime);
                }

                for (Iterator it = notificationTimeTracker.cachedTimes.keySet().iterator(); it.hasNext(); ) {
                    String packageName = (String) it.next();
                    long time = (long) notificationTimeTracker.cachedTimes.get(packageName);
                    if (time < oldestTrackableTime) {
                        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                            Log.d("MutedApps", "NotificationTimeTracker - add deletion candidate: " + NotificationTimeTracker.formatEntry(packageName, time));
                        }
                        deleteCandidates.add(packageName);
                    }
                }

                long writeThrottle = (long) GKeys.NOTIFICATION_TIME_TRACKING_WRITE_THROTTLE_MS.retrieve();

                for (Iterator it = notificationTimeTracker.unsyncedTimes.keySet().iterator(); it
                        .hasNext(); ) {
                    String packageName = (String) it.next();
                    long time = (long) notificationTimeTracker.unsyncedTimes.get(packageName);
                    Long cachedTime = (Long) notificationTimeTracker.cachedTimes.get(packageName);

                    // A pending time is written only if it beats the cached time by more than the
                    // throttle and lies inside the window. With cached 100 and throttle 50, a
                    // pending 151 is written but 150 is not. Written entries are taken off the
                    // deletion list so that a fresh write is not deleted right away.
                    if ((cachedTime == null || cachedTime + writeThrottle < time)
                            && oldestTrackableTime < time) {
                        deleteCandidates.remove(packageName);
                        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                            Log.d("MutedApps", "NotificationTimeTracker - writeTime: " + NotificationTimeTracker.formatEntry(packageName, time));
                        }

                        PutDataMapRequest putDataMapRequest =
                                PutDataMapRequest.create(getPathForPackageName(packageName)).setUrgent();
                        DataMap dataMap = putDataMapRequest.getDataMap();

                        dataMap.putLong("t", time);
                        PutDataRequest request = putDataMapRequest.asPutDataRequest();

                        WearableHost.consumeUnchecked(Wearable.DataApi.putDataItem(notificationTimeTracker.client, request));

                        // The cache shows the write at once, without waiting for another query;
                        // the put result is not checked.
                        notificationTimeTracker.cachedTimes.put(packageName, time);
                    }
                }
                // Pending times are dropped whether or not they were written, including those
                // skipped by the throttle or the window.
                notificationTimeTracker.unsyncedTimes.clear();

                if (!deleteCandidates.isEmpty()) {
                    for (Iterator it = deleteCandidates.iterator(); it.hasNext(); ) {
                        String packageName = (String) it.next();
                        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                            Log.d("MutedApps", "NotificationTimeTracker - deleteTime for packageName: " + packageName);
                        }

                        Uri uri = WearableHostUtil.pathToWearUri(getPathForPackageName(packageName));
                        // FILTER_LITERAL matches only this package's exact path, unlike the prefix
                        // filter used to read all entries.
                        WearableHost.consumeUnchecked(Wearable.DataApi.deleteDataItems(notificationTimeTracker.client, uri, DataApi.FILTER_LITERAL));
                        notificationTimeTracker.cachedTimes.remove(packageName);
                    }
                    // garbageCollect runs only when at least one entry was deleted and a name map
                    // has been attached.
                    if (notificationTimeTracker.friendlyAppNameMap != null) {
                        notificationTimeTracker.friendlyAppNameMap.garbageCollect();
                    }
                }
            }
        } finally {
            // Released in finally so the buffer is freed on both the error return and normal
            // completion.
            dataItemBuffer.release();
        }
    }
}

package com.google.android.apps.wearable.mutedapps;

import android.content.Context;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItemBuffer;

import java.util.Map;

/**
 * Tracks the last notification time of packages.
 * <p>
 * Cached data is synced with DataApi. Callers should call
 * {@link #updateLastNotificationTime(String, long)} to set a timestamp.
 */
public final class NotificationTimeTracker {

    /**
     * Object in which to synchronize access.
     */
    public static final Object lock = new Object();

    /**
     * Singleton instance.
     */
    private static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    // The tracker keeps this client for every DataApi read, write and delete it
                    // issues.
                    GoogleApiClient client = WearableHost.getLegacySharedClient("27199019");
                    return new NotificationTimeTracker(client);
                }
            }, "MutedApps");

    /**
     * Returns {@link NotificationTimeTracker} singleton instance.
     */
    public static NotificationTimeTracker getInstance(Context context) {
        // The creator above builds only NotificationTimeTracker instances, so this cast matches
        // what it returns.
        return (NotificationTimeTracker) INSTANCE.get(context);
    }

    /**
     * Uri prefix for the tracker's data items.
     */
    private static final Uri QUERY_URI = WearableHostUtil.pathToWearUri(
            WearableHostUtil.pathWithFeature("NotificationTimeTracker", "/"));

    /**
     * May be null; it is garbage-collected only when set and a refresh deleted at least one
     * package.
     */
    public FriendlyAppNameMap friendlyAppNameMap;

    /**
     * Client used for DataApi calls.
     */
    public final GoogleApiClient client;

    /**
     * Recently received/sent timestamps. Key is package name, value is timestamp.
     */
    public final Map cachedTimes = new ArrayMap();

    /**
     * State flag indicating if a query of the data api is in progress.
     */
    public boolean getDataItemsInProgress = false;

    /**
     * Timestamps that haven't been written to the data api yet.
     */
    public final Map unsyncedTimes = new ArrayMap();

    /**
     * Package-private; other callers get the shared instance through getInstance.
     */
    NotificationTimeTracker(GoogleApiClient client) {
        this.client = client;
    }

    /**
     * Updates the timestamp for the given package.
     */
    public void updateLastNotificationTime(String packageName, long time) {
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            Log.d("MutedApps", "NotificationTimeTracker - updateLastNotificationTime: " + formatEntry(packageName, time));
        }
        // Both maps and the in-progress flag are guarded by the static lock, which the callback
        // handler also takes.
        synchronized (NotificationTimeTracker.lock) {
            if (cachedTimes.containsKey(packageName)) {
                long oldTime = (long) cachedTimes.get(packageName);
                long throttle = (long) GKeys.NOTIFICATION_TIME_TRACKING_WRITE_THROTTLE_MS.retrieve();
                // Only packages already cached are throttled; a first-seen package always queues.
                // With throttle 60000, cached 1000000 and now 1030000, 970000 < 1000000, so the
                // update is dropped.
                if (System.currentTimeMillis() - throttle < oldTime) {
                    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                        Log.d("MutedApps", "NotificationTimeTracker - Throttling because of recent cached time: " + cachedTimes.get(packageName));
                    }
                    return;
                }
            }
            // A later call for the same package overwrites the earlier unsynced value, so only the
            // newest is written.
            unsyncedTimes.put(packageName, time);
            // Called with the lock held; the nested synchronized block re-enters the same monitor.
            refreshCacheAsync();
        }
    }

    /**
     * Initiates a sync if one isn't already in progress.
     * <p>
     * This method has a side effect of syncing unsynced times with the DataApi.
     */
    private void refreshCacheAsync() {
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
            Log.d("MutedApps", "NotificationTimeTracker - refreshCacheAsync");
        }
        synchronized (NotificationTimeTracker.lock) {
            // The pending query's callback reads unsyncedTimes when its result arrives, so times
            // queued now are still handled.
            if (getDataItemsInProgress) {
                if (Log.isLoggable("MutedApps", Log.DEBUG)) {
                    Log.d("MutedApps", "NotificationTimeTracker - getDataItems already in progress");
                }
            } else {
                // Set before the query is issued; the handler clears it first thing in onResult,
                // even on failure.
                getDataItemsInProgress = true;
                // The prefix filter returns every item under the tracker's path, one per package.
                PendingResult<DataItemBuffer> result = Wearable.DataApi.getDataItems(client, QUERY_URI,
                        DataApi.FILTER_PREFIX);
                RefreshCacheCallbackHandler handler = new RefreshCacheCallbackHandler(this);
                WearableHost.setCallback(result, handler);
            }
        }
    }

    /**
     * Returns a debug string for a timestamps entry.
     */
    static String formatEntry(String packageName, Long time) {
        // Takes a Long, so a null time prints as "null".
        StringBuilder builder = new StringBuilder();

        builder.append("{packageName: ")
                .append(packageName)
                .append(", time: ")
                .append(time)
                .append("}");

        return builder.toString();
    }
}

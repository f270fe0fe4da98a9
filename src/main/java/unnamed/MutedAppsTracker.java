/*
 * Tracks, per app package, the time of its last notification and keeps that map in step with data
 * items stored under a feature path. Stream items reach updateLastNotificationTime through
 * processStreamItem. That method throttles repeat updates, queues the rest in pendingWrites and
 * starts at most one asynchronous fetch of every stored entry. RefreshCacheCallback handles the
 * fetch result: it rebuilds lastNotificationTimes, writes the queued times and deletes expired
 * entries. getMutedApps returns the package names held in the map. All of this shared state is
 * read and changed only while holding the static lock.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHostUtil;

import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import androidx.collection.ArrayMap;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class MutedAppsTracker implements MutedAppsSource, StreamModelAware, StateDumpable {
    /**
     * Wear URI of the feature folder. Its path is the prefix used to fetch the per-package entries
     * that buildCachePath places beneath it.
     */
    private static final Uri cacheUri = WearableHostUtil.pathToWearUri(AnimatorResources.buildFeaturePath("NotificationTimeTracker", "/"));
    /**
     * Static, so every instance and RefreshCacheCallback share one monitor guarding
     * lastNotificationTimes, pendingWrites and refreshInProgress.
     */
    public static final Object lock = new Object();
    /**
     * Maps a package name to its Long post time in milliseconds. It is cleared and rebuilt from
     * storage on each successful refresh.
     */
    public final Map lastNotificationTimes = new ArrayMap();
    /**
     * Set while a fetch is outstanding. RefreshCacheCallback resets it on both success and
     * failure, so a later update can start a new fetch.
     */
    private boolean refreshInProgress = false;
    /**
     * Maps a package name to Pair(postTime, updateCount). A later put for the same package
     * replaces the earlier one, and onSuccess drains the whole map.
     */
    final Map pendingWrites = new ArrayMap();
    public final Context context;
    private final Shim dataClient;
    public final ListenableDataApiWriter dataStore;
    public final NotificationFrequencyTracker frequencyTracker;
    private final ExecutorProvider executorProvider;
    public final Provider2 muteHandlerProvider;
    public final AppIconEncoder packageHelper;

    public MutedAppsTracker(Context context, NotificationFrequencyTracker frequencyTracker, Provider2 muteHandlerProvider, Shim dataClient, ListenableDataApiWriter dataStore, ExecutorProvider executorProvider, AppIconEncoder packageHelper) {
        this.context = context;
        this.dataClient = dataClient;
        this.dataStore = dataStore;
        this.frequencyTracker = frequencyTracker;
        this.executorProvider = executorProvider;
        this.muteHandlerProvider = muteHandlerProvider;
        ((HomeUpdateNotifController) muteHandlerProvider.get()).addEntry(this);
        this.packageHelper = packageHelper;
    }

    private final void processStreamItem(StreamItem streamItem) {
        boolean isLocal = streamItem.getData().isLocal();
        // From API 30 on, only local notifications update the tracked time
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || isLocal) {
            updateLastNotificationTime(streamItem.getData().getOriginalPackageName(), streamItem.getData().getPostTime(), streamItem.getId().updateCount);
        }
        ((HomeUpdateNotifController) this.muteHandlerProvider.get()).putFriendlyAppNameIfInstalled(streamItem.getData().getOriginalPackageName());
    }

    @Override
    public final void attachModel(StreamModel streamModel) {
        // High-priority items come before unseen ones. An item in both lists is processed twice,
        // but pendingWrites still keeps one entry per package.
        Iterator it = streamModel.getHighPriorityItems(false).iterator();
        while (it.hasNext()) {
            processStreamItem((StreamItem) it.next());
        }
        Iterator it2 = streamModel.getUnseenItems(false).iterator();
        while (it2.hasNext()) {
            processStreamItem((StreamItem) it2.next());
        }
    }

    @Override
    public final Set getMutedApps() {
        if (LogUtil.isDebuggable("MutedApps")) {
            LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - getPackageNotificationTimes");
        }
        ArrayMap snapshot;
        // The copy is taken under the lock, so the returned key set can be iterated without
        // holding it and is not changed by later updates.
        synchronized (lock) {
            snapshot = new ArrayMap(this.lastNotificationTimes.size());
            snapshot.putAll(this.lastNotificationTimes);
        }
        return snapshot.keySet();
    }

    public final void updateLastNotificationTime(String packageName, long timestampMs, int updateCount) {
        // On API 30 and up, notifications from the system UI package are never tracked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && WearUtils.getSysUiPackage(this.context).equals(packageName)) {
            return;
        }
        Object lockObject = lock;
        synchronized (lockObject) {
            if (LogUtil.isDebuggable("MutedApps")) {
                LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - updateLastNotificationTime: " + describeEntry(packageName, Long.valueOf(timestampMs)));
            }
            if (this.lastNotificationTimes.containsKey(packageName)) {
                long cachedTime = ((Long) this.lastNotificationTimes.get(packageName)).longValue();
                long writeThrottle = ((Long) WearFlags.notificationTimeTrackingWriteThrottleMs.get()).longValue();
                // Compares against the current clock, not timestampMs. Example with a throttle of
                // 60,000: at now = 1,000,000, a cached 950,000 is inside the window (940,000 <
                // 950,000), so the update is dropped. A cached 930,000 lets the update through.
                if (System.currentTimeMillis() - writeThrottle < cachedTime) {
                    if (LogUtil.isDebuggable("MutedApps")) {
                        LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - Throttling because of recent cached time: " + this.lastNotificationTimes.get(packageName));
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        this.frequencyTracker.recordFrequency(updateCount);
                        return;
                    }
                    return;
                }
            }
            // Queued even while a fetch is outstanding. onSuccess resets the flag and drains this
            // map under the same lock, so the outstanding fetch's callback handles the entry.
            this.pendingWrites.put(packageName, Pair.create(Long.valueOf(timestampMs), Integer.valueOf(updateCount)));
            // Re-entering the monitor already held is allowed because Java monitors are reentrant.
            synchronized (lockObject) {
                if (LogUtil.isDebuggable("MutedApps")) {
                    LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - refreshCacheAsync");
                }
                if (this.refreshInProgress) {
                    if (LogUtil.isDebuggable("MutedApps")) {
                        LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - getDataItems already in progress");
                    }
                } else {
                    this.refreshInProgress = true;
                    // Fetches every item under the folder prefix. RefreshCacheCallback runs on the
                    // user executor once the future completes.
                    ListenableFuture fetchAllWithPrefix = this.dataClient.fetchAllWithPrefix(cacheUri.getPath());
                    fetchAllWithPrefix.addListener(new RefreshCacheCallback(this, fetchAllWithPrefix), this.executorProvider.getUserExecutor());
                }
            }
        }
    }

    @Override
    public final void dumpState(IndentingPrinter indenter, boolean full) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        try {
            // Runs the dump on the background executor and blocks the caller until it finishes. An
            // interrupt or task failure is logged, not rethrown.
            this.executorProvider.getBackgroundExecutor().submit(new NamedRunnable("MutedApps.dumpNotifFrequencies", new DispatchRunnable4(this, indenter, full, 2))).get();
        } catch (InterruptedException | ExecutionException e) {
            LogUtil.warnWithThrowable("MutedApps", e, "Failed to dump notif frequencies in dumpState.");
        }
    }

    /**
     * Static accessor for RefreshCacheCallback, which calls it while holding lock.
     */
    static void resetRefreshFlag(MutedAppsTracker mutedAppsTracker) {
        mutedAppsTracker.refreshInProgress = false;
    }

    /**
     * Example: describeEntry("a.b", 5L) returns "{packageName: a.b, time: 5}".
     */
    public static final String describeEntry(String packageName, Long time) {
        return "{packageName: " + packageName + ", time: " + time + "}";
    }

    /**
     * Places the package name as the last path segment under the same folder as cacheUri, which
     * lets onSuccess recover the package with getLastPathSegment. A null name becomes the segment
     * "null".
     */
    public static final String buildCachePath(String packageName) {
        return AnimatorResources.buildFeaturePath("NotificationTimeTracker", "/".concat(String.valueOf(packageName)));
    }
}

/*
 * startSync runs one sync at a time on the single-thread executor and hands concurrent callers the
 * same future until that sync finishes. A sync first writes a data item for each watch face that
 * supports flavors. It then reads every local item under the prefix and removes each one whose
 * path it did not just write. Each data API call is awaited in turn, so a failing call ends the
 * sync early and fails the returned future.
 */
package com.google.android.clockwork.wcs.watchfaces.flavors;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceResolver;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.FlavorsSyncer;

/**
 * Syncs the watch faces that declare flavors (their FLAVORS_SUPPORTED metadata) to the companion
 * the way the favorites sync writes favorites: one local data item per watch face under
 * FLAVORS_DATA_API_PREFIX, its payload the watch face's flattened component name; items of watch
 * faces that no longer declare flavors are removed.
 */
public final class FlavorsSyncerImpl implements FlavorsSyncer {
    /**
     * Example: a watch face pkg/pkg.Face gets the path "/flavors/data/flavor/pkg/pkg.Face".
     */
    static final String FLAVORS_DATA_API_PREFIX = "/flavors/data/flavor/";

    private final WatchFaceResolver watchFaceResolver;
    private final ListeningExecutorService singleThreadExecutor;
    private final ListenableDataApiReader listenableDataApiReader;
    private final ListenableDataApiWriter listenableDataApiWriter;

    // The sync in progress; concurrent callers of startSync share it.
    private ListenableFuture ongoingSyncTask = null;

    public FlavorsSyncerImpl(WatchFaceResolver watchFaceResolver, ListeningExecutorService singleThreadExecutor,
            ListenableDataApiReader listenableDataApiReader, ListenableDataApiWriter listenableDataApiWriter) {
        this.watchFaceResolver = watchFaceResolver;
        this.singleThreadExecutor = singleThreadExecutor;
        this.listenableDataApiReader = listenableDataApiReader;
        this.listenableDataApiWriter = listenableDataApiWriter;
    }

    @Override
    public synchronized ListenableFuture startSync() {
        if (ongoingSyncTask != null) {
            return ongoingSyncTask;
        }
        // submit with a null result makes the future complete with null once sync returns.
        ListenableFuture task = singleThreadExecutor.submit(this::sync, null);
        ongoingSyncTask = task;
        // Clears the field on success, failure or cancellation. The listener runs on the thread
        // that completes the task, or at once if the task is already done. Because the lock is
        // reentrant, a caller still holding it here does not deadlock.
        task.addListener(() -> {
            synchronized (FlavorsSyncerImpl.this) {
                ongoingSyncTask = null;
            }
        }, MoreExecutors.directExecutor());
        return task;
    }

    private void sync() {
        Set<String> paths = new HashSet<>();
        for (ComponentInfo info : watchFaceResolver.resolveAllWatchFaces()) {
            // Bundle.getBoolean returns false for a missing key, so only watch faces that set the
            // flag to true are synced.
            if (info.metaData == null || !info.metaData.getBoolean(WatchFaceInfo.METADATA_KEY_FLAVORS_SUPPORTED)) {
                continue;
            }
            String component = new ComponentName(info.packageName, info.name).flattenToString();
            String path = FLAVORS_DATA_API_PREFIX + component;
            paths.add(path);
            Futures.getUnchecked(listenableDataApiWriter.putDataItemOnLocalNode(
                    path, component.getBytes(StandardCharsets.UTF_8), ListenableDataApiWriter.NO_ASSETS));
        }
        // The read comes after all writes, so items just written appear and are kept; anything
        // else under the prefix is stale.
        List<ListenableDataApiReader$DataItem> items = (List<ListenableDataApiReader$DataItem>)
                Futures.getUnchecked(listenableDataApiReader.getDataItemsFromLocalNodeWithPrefix(FLAVORS_DATA_API_PREFIX));
        for (ListenableDataApiReader$DataItem item : items) {
            // With no flavors-capable watch faces the set is empty, and every item under the
            // prefix is removed, one removeDataItems call per item.
            if (!paths.contains(item.uri.getPath())) {
                Futures.getUnchecked(listenableDataApiWriter.removeDataItems(
                        DataApiWriter$DeleteMatcher.fromLocalNode().withPath(item.uri.getPath())));
            }
        }
        // The count is of distinct paths, since duplicates collapse in the set.
        LogUtil.logDOrNotUser(FlavorsSyncJobService.TAG, "Synced %d watch faces with flavors", paths.size());
    }
}

/*
 * Implements data item reads and writes on top of a single NoGmsCrossNodeComms. Each read method
 * only checks its arguments and returns a query that holds a predicate on item path and node
 * authority; the maps are read only when that query runs. Writes go only to the local node's item
 * map, under the comms lock, and deletes are turned into per-path deletes of local items.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.common.collect.ImmutableMap;
import android.text.TextUtils;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataApiQuery;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher$PathMatching;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.gms.wearable.DataItem;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class NoGmsDataApiReadWriter implements DataApiReader, DataApiWriter {
    public final NoGmsCrossNodeComms noGmsDataApi;

    public NoGmsDataApiReadWriter(NoGmsCrossNodeComms noGmsDataApi) {
        this.noGmsDataApi = (NoGmsCrossNodeComms) Preconditions.checkNotNull(noGmsDataApi);
    }

    /**
     * Exact path match on either node, so "/a" matches "/a" from both nodes but not "/a/b".
     */
    public final DataApiReader$DataApiQuery dataItemsWithPath(String path) {
        Preconditions.checkNotNull(path);
        return new NoGmsDataApiReadWriter$DefaultDataApiQuery(this,
                obj -> ((DataApiReader$DataItem) obj).uri.getPath().equals(path));
    }

    public final DataApiReader$DataApiQuery dataItemsFromNodeWithPath(String node, String path) {
        checkNodeArgument(node);
        Preconditions.checkNotNull(path);
        return new NoGmsDataApiReadWriter$DefaultDataApiQuery(this,
                obj -> ((DataApiReader$DataItem) obj).uri.getPath().equals(path)
                        && ((DataApiReader$DataItem) obj).uri.getAuthority().equals(node));
    }

    /**
     * A plain startsWith test with no trailing-slash rule, so prefix "/a" also matches "/ab".
     */
    public final DataApiReader$DataApiQuery dataItemsWithPrefix(String prefix) {
        Preconditions.checkNotNull(prefix);
        return new NoGmsDataApiReadWriter$DefaultDataApiQuery(this,
                obj -> ((DataApiReader$DataItem) obj).uri.getPath().startsWith(prefix));
    }

    public final DataApiReader$DataApiQuery dataItemsFromNodeWithPrefix(String node, String prefix) {
        checkNodeArgument(node);
        // A null prefix fails here with a NullPointerException. The trailing slash keeps "/a/"
        // from matching "/ab".
        Preconditions.checkArgument(prefix.endsWith("/"), "Prefix must end with a /");
        return new NoGmsDataApiReadWriter$DefaultDataApiQuery(this,
                obj -> ((DataApiReader$DataItem) obj).uri.getPath().startsWith(prefix)
                        && ((DataApiReader$DataItem) obj).uri.getAuthority().equals(node));
    }

    public final DataApiReader$DataApiQuery dataItemsFromLocalNodeWithPrefix(String prefix) {
        // localNodeId is read on each call, then passes the same node and prefix checks.
        return dataItemsFromNodeWithPrefix(this.noGmsDataApi.localNodeId, prefix);
    }

    public final DataApiReader$DataItem gmsDataItemToWrapperDataItem(DataItem gmsItem) {
        // Only the URI and the data are carried over; the asset map is always empty.
        return new DataApiReader$DataItem(gmsItem.getUri(), gmsItem.getData(), ImmutableMap.of());
    }

    public final CwReactive$Observable deleteDataItemsAsync(DataApiWriter$DeleteMatcher deleteMatcher) {
        // The delete runs synchronously before the observable is created, so its exceptions reach
        // the caller directly instead of going through the observable.
        deleteDataItems(deleteMatcher);
        return CwReactive$Observable.just(null);
    }

    /**
     * assetMap is ignored; only the path and the bytes are stored. The write has already been
     * applied when the observable is returned.
     */
    public final CwReactive$Observable putDataItemForLocalNodeAsync(String path, byte[] data, Map assetMap) {
        NoGmsCrossNodeComms noGmsCrossNodeComms = this.noGmsDataApi;
        synchronized (noGmsCrossNodeComms.lock) {
            NoGmsCrossNodeComms$LocalDataItems localDataItems = noGmsCrossNodeComms.localDataItems;
            NoGmsCrossNodeComms$DataItemKey key = new NoGmsCrossNodeComms$DataItemKey(path,
                    NoGmsCrossNodeComms$DataItemTag.DATA_ITEM);
            byte[] previousData = (byte[]) localDataItems.localDataItems.get(key);
            // Only mark the item for syncing when its content actually changed
            if (previousData == null || !Arrays.equals(data, previousData)) {
                localDataItems.localDataItems.put(key, data);
                localDataItems.localDataItemKeysToBeSynced.add(key);
            }
            // Called under the same lock every time, whether or not the item was marked for
            // syncing.
            noGmsCrossNodeComms.queueUpWrites();
        }
        return CwReactive$Observable.just(null);
    }

    public final void deleteDataItems(DataApiWriter$DeleteMatcher deleteMatcher) {
        // Any matcher that names a node is rejected, even one that names the local node id.
        if (deleteMatcher.node != null) {
            throw new IllegalArgumentException("Only local node writes are permitted");
        } else if (deleteMatcher.pathMatching == DataApiWriter$DeleteMatcher$PathMatching.EXACT) {
            this.noGmsDataApi.deleteLocalDataItem(deleteMatcher.path);
        } else {
            // Prefix mode goes through an immutable key set, so deleting items inside the loop
            // does not affect the iteration.
            Iterator it = ((ImmutableSet) this.noGmsDataApi.getLocalDataItems().keySet()).iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Plain string prefix, so path "/a" also deletes "/ab".
                if (str.startsWith(deleteMatcher.path)) {
                    this.noGmsDataApi.deleteLocalDataItem(str);
                }
            }
        }
    }

    /**
     * Node ids are later compared with equals, so "*" would never match anything. It is rejected
     * here together with null and empty ids.
     */
    private static void checkNodeArgument(String node) {
        Preconditions.checkNotNull(node);
        boolean notWildcard = true;
        Preconditions.checkArgument(!TextUtils.isEmpty(node), "Node cannot be empty");
        if (TextUtils.equals(node, "*")) {
            notWildcard = false;
        }
        Preconditions.checkArgument(notWildcard, "Wildcard match on node not allowed");
    }
}

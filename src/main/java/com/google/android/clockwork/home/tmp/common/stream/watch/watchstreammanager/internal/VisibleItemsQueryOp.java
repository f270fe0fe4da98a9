/*
 * Publishes to a waiting callback every stream item in the item map whose hidden status is
 * NOT_HIDDEN.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseQueryOp;
import com.google.android.clockwork.home.tmp.stream.lib.SynchronousNewStreamAdapter$FutureItemsCallback;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.common.collect.ImmutableList;

public final class VisibleItemsQueryOp implements StreamDatabaseQueryOp {
    private final SynchronousNewStreamAdapter$FutureItemsCallback callback;

    public VisibleItemsQueryOp(SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback) {
        this.callback = futureItemsCallback;
    }

    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseQueryOp
    public final void executeOnDatabaseThread(SimpleArrayMap simpleArrayMap) {
        SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback = this.callback;
        ImmutableList.Builder builder = new ImmutableList.Builder();
        // Items are added in the map's index order. Any other hidden reason excludes an item, and
        // an empty map or a map with no visible items publishes an empty list.
        for (int i = 0; i < simpleArrayMap.size(); i++) {
            StreamItem valueAt = (StreamItem) simpleArrayMap.valueAt(i);
            if (valueAt.getData().getHiddenStatus() == HiddenReason.NOT_HIDDEN) {
                builder.add(valueAt);
            }
        }
        // Exactly one publish per run, made after the full scan, with a list that consumers cannot
        // modify.
        futureItemsCallback.publish(builder.build());
    }
}

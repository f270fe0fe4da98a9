/*
 * Looks up a single stream item by id and revision in the item map. It publishes the result to a
 * waiting callback as a list of zero or one item.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseQueryOp;
import com.google.android.clockwork.home.tmp.stream.lib.SynchronousNewStreamAdapter$FutureItemsCallback;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.collect.ImmutableList;

public final class FindItemQueryOp implements StreamDatabaseQueryOp {
    private final StreamItemIdAndRevision revision;
    private final SynchronousNewStreamAdapter$FutureItemsCallback callback;

    public FindItemQueryOp(StreamItemIdAndRevision streamItemIdAndRevision, SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback) {
        this.revision = streamItemIdAndRevision;
        this.callback = futureItemsCallback;
    }

    /**
     * Each run publishes exactly once: an empty list when the key is missing and a one-element
     * list otherwise, so the callback is never left without an answer.
     */
    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseQueryOp
    public final void executeOnDatabaseThread(SimpleArrayMap simpleArrayMap) {
        StreamItemIdAndRevision streamItemIdAndRevision = this.revision;
        SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback = this.callback;
        // The lookup uses the id-and-revision object itself as the map key, so it relies on that
        // type's equals and hashCode.
        StreamItem streamItem = (StreamItem) simpleArrayMap.get(streamItemIdAndRevision);
        if (streamItem == null) {
            futureItemsCallback.publish(ImmutableList.of());
        } else {
            futureItemsCallback.publish(ImmutableList.of(streamItem));
        }
    }
}

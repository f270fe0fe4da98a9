/*
 * Publishes the current top-level item list to a waiting callback; the stream groups argument is
 * ignored.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.stream.lib.SynchronousNewStreamAdapter$FutureTopLevelItemsCallback;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TopLevelItemsQueryOp implements WatchStreamDatabaseQueryOp {
    private final SynchronousNewStreamAdapter$FutureTopLevelItemsCallback callback;

    public TopLevelItemsQueryOp(SynchronousNewStreamAdapter$FutureTopLevelItemsCallback futureTopLevelItemsCallback) {
        this.callback = futureTopLevelItemsCallback;
    }

    @Override // com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabaseQueryOp
    public final void executeOnDatabaseThread(List list, StreamGroups streamGroups) {
        // ImmutableList.copyOf takes a snapshot, so later database changes do not reach the
        // published list. It throws on null elements.
        this.callback.publish(ImmutableList.copyOf(list));
    }
}

/*
 * Database-thread operation that dismisses one item, looked up by its id and revision, stamping
 * the captured dismiss time and source.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;

public final class WatchStreamManagerImpl$$Lambda$3 implements Op {
    private final WatchStreamManager manager;
    private final StreamItemIdAndRevision itemId;
    private final long dismissTime;
    private final String source;

    public WatchStreamManagerImpl$$Lambda$3(WatchStreamManager watchStreamManager, StreamItemIdAndRevision streamItemIdAndRevision, long dismissTime, String source) {
        this.manager = watchStreamManager;
        this.itemId = streamItemIdAndRevision;
        this.dismissTime = dismissTime;
        this.source = source;
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object event) {
        WatchStreamDatabaseEventImpl watchStreamDatabaseEventImpl = (WatchStreamDatabaseEventImpl) event;
        StreamItem streamItem = this.manager.database_2.findItem(this.itemId);
        // When findItem finds no item for this id and revision, the op does nothing, so a
        // dismissal aimed at an item no longer present is dropped without an error.
        if (streamItem != null) {
            this.manager.database_2.dismissFromUi(streamItem, this.dismissTime, watchStreamDatabaseEventImpl, this.source);
        }
    }
}

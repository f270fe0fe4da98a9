/*
 * Database-thread operation that marks a single item as read at the captured time by delegating to
 * the database's markItemRead with the current event.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;

public final class WatchStreamManagerImpl$$Lambda$5 implements Op {
    private final WatchStreamManager manager;
    private final StreamItemIdAndRevision itemId;
    private final long readTime;

    public WatchStreamManagerImpl$$Lambda$5(WatchStreamManager watchStreamManager, StreamItemIdAndRevision streamItemIdAndRevision, long readTime) {
        this.manager = watchStreamManager;
        this.itemId = streamItemIdAndRevision;
        this.readTime = readTime;
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object event) {
        WatchStreamDatabaseEventImpl watchStreamDatabaseEventImpl = (WatchStreamDatabaseEventImpl) event;
        // The id, revision and read time are fixed at construction, so the op acts on those values
        // even if it runs after later changes have been queued.
        this.manager.database_2.markItemRead(this.itemId, this.readTime, watchStreamDatabaseEventImpl);
    }
}

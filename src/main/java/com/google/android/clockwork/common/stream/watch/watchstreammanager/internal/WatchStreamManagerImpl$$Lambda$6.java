/*
 * Database-thread operation that records a new last-unpinned revision on both the database and the
 * current event, then reranks.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;

public final class WatchStreamManagerImpl$$Lambda$6 implements Op {
    private final WatchStreamManager manager;
    private final long unpinnedRevision;

    public WatchStreamManagerImpl$$Lambda$6(WatchStreamManager watchStreamManager, long unpinnedRevision) {
        this.manager = watchStreamManager;
        this.unpinnedRevision = unpinnedRevision;
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object event) {
        WatchStreamDatabaseEventImpl watchStreamDatabaseEventImpl = (WatchStreamDatabaseEventImpl) event;
        WatchStreamDatabase database = this.manager.database_2;
        database.lastUnpinnedRevision = this.unpinnedRevision;
        long lastUnpinnedRevision = database.lastUnpinnedRevision;
        // A frozen event cannot change, so this throws IllegalStateException. The database field
        // has already been written before this check.
        if (watchStreamDatabaseEventImpl.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        watchStreamDatabaseEventImpl.lastUnpinnedRevision = lastUnpinnedRevision;
        // Reranking comes last, after the new revision is stored on both the database and the
        // event.
        database.updateRanking(watchStreamDatabaseEventImpl);
    }
}

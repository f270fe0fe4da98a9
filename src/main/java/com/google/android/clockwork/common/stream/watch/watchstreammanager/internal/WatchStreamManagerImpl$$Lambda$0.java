/*
 * Database-thread operation that sets the database's rerank-blocking flag to the value captured at
 * construction, and reranks when that change unblocks ranking.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;

public final class WatchStreamManagerImpl$$Lambda$0 implements Op {
    private final WatchStreamManager manager;
    /**
     * The value the database flag takes when this op runs: true blocks reranking and false allows
     * it.
     */
    private final boolean blockReranks;

    public WatchStreamManagerImpl$$Lambda$0(WatchStreamManager watchStreamManager, boolean blockReranks) {
        this.manager = watchStreamManager;
        this.blockReranks = blockReranks;
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object event) {
        WatchStreamDatabaseEventImpl watchStreamDatabaseEventImpl = (WatchStreamDatabaseEventImpl) event;
        WatchStreamDatabase database = this.manager.database_2;
        // Rerank only when reranking goes from blocked to unblocked
        boolean unblocked = database.blockReranks && !this.blockReranks;
        // The flag is stored before updateRanking runs, so ranking sees the unblocked state. For
        // example, database true and captured false gives unblocked true and one rerank, while
        // true and true, false and false, or false and true leave ranking alone.
        database.blockReranks = this.blockReranks;
        if (unblocked) {
            database.updateRanking(watchStreamDatabaseEventImpl);
        }
    }
}

/*
 * Counterpart of ExecuteQueryOp for queries that take the top-level list and stream groups, such
 * as TopLevelItemsQueryOp. Posting it through postQuery takes no revision.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.QueryOp;

/**
 * Adapts a WatchStreamDatabaseQueryOp to a QueryOp, so it runs through executeQuery on the
 * database thread.
 */
public final class ExecuteWatchQueryOp implements QueryOp {
    private final WatchStreamManagerImpl impl;
    private final WatchStreamDatabaseQueryOp op;

    public ExecuteWatchQueryOp(WatchStreamManagerImpl watchStreamManagerImpl, WatchStreamDatabaseQueryOp watchStreamDatabaseQueryOp) {
        this.impl = watchStreamManagerImpl;
        this.op = watchStreamDatabaseQueryOp;
    }

    /**
     * The hand-off returns nothing, so any result must leave through the wrapped op itself, as
     * TopLevelItemsQueryOp does with its callback.
     */
    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.QueryOp
    public final void executeOnDatabaseThread() {
        this.impl.database.executeQuery(this.op);
    }
}

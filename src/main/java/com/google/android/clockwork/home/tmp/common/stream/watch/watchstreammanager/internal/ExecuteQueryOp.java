/*
 * Adapts a StreamDatabaseQueryOp, which reads the item map, to a QueryOp. postQuery wraps each
 * such query in one of these so it runs on the database executor.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.QueryOp;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseQueryOp;

public final class ExecuteQueryOp implements QueryOp {
    private final WatchStreamManagerImpl impl;
    private final StreamDatabaseQueryOp op;

    public ExecuteQueryOp(WatchStreamManagerImpl watchStreamManagerImpl, StreamDatabaseQueryOp streamDatabaseQueryOp) {
        this.impl = watchStreamManagerImpl;
        this.op = streamDatabaseQueryOp;
    }

    /**
     * Hands the wrapped op to the database's executeQuery when the executor reaches this query.
     */
    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.QueryOp
    public final void executeOnDatabaseThread() {
        this.impl.database.executeQuery(this.op);
    }
}

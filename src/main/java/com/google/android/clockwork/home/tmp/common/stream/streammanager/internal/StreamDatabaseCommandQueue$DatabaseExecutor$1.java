/*
 * A named runnable that runs one query operation on whichever thread executes it. It holds the
 * executor but does not read it, so queries run even after the executor is disabled.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

public final class StreamDatabaseCommandQueue$DatabaseExecutor$1 extends AbstractCwRunnable {
    final StreamDatabaseCommandQueue$DatabaseExecutor executor;
    final QueryOp query;

    public StreamDatabaseCommandQueue$DatabaseExecutor$1(StreamDatabaseCommandQueue$DatabaseExecutor streamDatabaseCommandQueue$DatabaseExecutor, QueryOp queryOp) {
        super("StreamDBQueue.DatabaseExecutor#executeQuery");
        this.executor = streamDatabaseCommandQueue$DatabaseExecutor;
        this.query = queryOp;
    }

    public final void run() {
        this.query.executeOnDatabaseThread();
    }
}

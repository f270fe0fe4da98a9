/*
 * Database-thread operation that always reranks the stream, passing the event it is given to the
 * database's updateRanking.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;

public final class WatchStreamManagerImpl$$Lambda$1 implements Op {
    private final WatchStreamManager manager;

    public WatchStreamManagerImpl$$Lambda$1(WatchStreamManager watchStreamManager) {
        this.manager = watchStreamManager;
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object event) {
        // The cast requires a WatchStreamDatabaseEventImpl event; any other event type throws
        // ClassCastException before ranking starts.
        WatchStreamDatabaseEventImpl watchStreamDatabaseEventImpl = (WatchStreamDatabaseEventImpl) event;
        this.manager.database_2.updateRanking(watchStreamDatabaseEventImpl);
    }
}

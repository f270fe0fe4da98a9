/*
 * Marks every stream item read by calling database.markAllItemsRead with the captured timestamp
 * and the event for the op's revision.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;

public final class MarkAllReadOp implements Op {
    private final WatchStreamManagerImpl impl;
    private final long timestamp;

    public MarkAllReadOp(WatchStreamManagerImpl watchStreamManagerImpl, long j) {
        this.impl = watchStreamManagerImpl;
        this.timestamp = j;
    }

    /**
     * The timestamp is the one given at construction, not the time the op runs.
     */
    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object streamDatabaseEvent) {
        this.impl.database.markAllItemsRead(this.timestamp, (StreamDatabaseEvent) streamDatabaseEvent);
    }
}

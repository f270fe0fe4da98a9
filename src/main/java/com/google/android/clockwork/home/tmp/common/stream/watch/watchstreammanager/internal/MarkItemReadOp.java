/*
 * Marks one item read by passing its id and revision, a timestamp and the event to
 * database.markItemRead on the database thread.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class MarkItemReadOp implements Op {
    private final WatchStreamManagerImpl impl;
    private final StreamItemIdAndRevision revision;
    private final long timestamp;

    public MarkItemReadOp(WatchStreamManagerImpl watchStreamManagerImpl, StreamItemIdAndRevision streamItemIdAndRevision, long j) {
        this.impl = watchStreamManagerImpl;
        this.revision = streamItemIdAndRevision;
        this.timestamp = j;
    }

    /**
     * Unlike the dismiss and remove ops, no lookup is done here. The id and revision go straight
     * through, so an unknown item is left to markItemRead to handle.
     */
    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object streamDatabaseEvent) {
        WatchStreamManagerImpl watchStreamManagerImpl = this.impl;
        StreamItemIdAndRevision streamItemIdAndRevision = this.revision;
        long j = this.timestamp;
        watchStreamManagerImpl.database.markItemRead(streamItemIdAndRevision, j, (StreamDatabaseEvent) streamDatabaseEvent);
    }
}

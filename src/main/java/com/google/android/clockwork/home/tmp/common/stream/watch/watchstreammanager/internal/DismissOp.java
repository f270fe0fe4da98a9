/*
 * Dismisses one item through the database's dismiss call rather than dismissFromUi. Its id and
 * revision are resolved to the stored item only when the op runs.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class DismissOp implements Op {
    private final WatchStreamManagerImpl impl;
    private final StreamItemIdAndRevision revision;
    private final String reason;
    private final long timestamp;

    public DismissOp(WatchStreamManagerImpl watchStreamManagerImpl, StreamItemIdAndRevision streamItemIdAndRevision, long j, String str) {
        this.impl = watchStreamManagerImpl;
        this.revision = streamItemIdAndRevision;
        this.timestamp = j;
        this.reason = str;
    }

    /**
     * The lookup happens at run time, so an item removed after the op was queued but before it ran
     * is skipped without a log line. The event is cast to StreamDatabaseEvent.
     */
    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object streamDatabaseEvent) {
        WatchStreamManagerImpl watchStreamManagerImpl = this.impl;
        StreamItemIdAndRevision streamItemIdAndRevision = this.revision;
        long j = this.timestamp;
        String str = this.reason;
        StreamItem findItem = watchStreamManagerImpl.database.findItem(streamItemIdAndRevision);
        if (findItem == null) {
            return;
        }
        watchStreamManagerImpl.database.dismiss(findItem, j, (StreamDatabaseEvent) streamDatabaseEvent, str);
    }
}

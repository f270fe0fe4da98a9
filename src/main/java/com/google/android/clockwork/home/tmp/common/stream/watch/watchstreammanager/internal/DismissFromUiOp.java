/*
 * Dismisses one item, looked up by id and revision, through the database's dismissFromUi path.
 * DismissOp is the same except that it calls dismiss instead.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class DismissFromUiOp implements Op {
    private final WatchStreamManagerImpl impl;
    private final StreamItemIdAndRevision revision;
    private final String reason;
    private final long timestamp;

    public DismissFromUiOp(WatchStreamManagerImpl watchStreamManagerImpl, StreamItemIdAndRevision streamItemIdAndRevision, long j, String str) {
        this.impl = watchStreamManagerImpl;
        this.revision = streamItemIdAndRevision;
        this.timestamp = j;
        this.reason = str;
    }

    /**
     * A missing item makes the op a silent no-op with no log line, unlike RemoveItemOp. Otherwise
     * the found item, not the id, is passed on together with the timestamp, the cast event and the
     * reason.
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
        watchStreamManagerImpl.database.dismissFromUi(findItem, j, (StreamDatabaseEvent) streamDatabaseEvent, str);
    }
}

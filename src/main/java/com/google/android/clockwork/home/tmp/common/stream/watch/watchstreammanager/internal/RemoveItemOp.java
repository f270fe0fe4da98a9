/*
 * Removes one stream item when the op runs on the database thread. It first checks that the item
 * exists, and logs and stops if it does not. Otherwise it calls database.remove with the id and
 * revision, timestamp, event and reason.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class RemoveItemOp implements Op {
    private final WatchStreamManagerImpl impl;
    private final StreamItemIdAndRevision revision;
    private final String reason;
    private final long timestamp;

    public RemoveItemOp(WatchStreamManagerImpl watchStreamManagerImpl, StreamItemIdAndRevision streamItemIdAndRevision, long j, String str) {
        this.impl = watchStreamManagerImpl;
        this.revision = streamItemIdAndRevision;
        this.timestamp = j;
        this.reason = str;
    }

    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object streamDatabaseEvent) {
        WatchStreamManagerImpl watchStreamManagerImpl = this.impl;
        StreamItemIdAndRevision streamItemIdAndRevision = this.revision;
        long j = this.timestamp;
        String str = this.reason;
        // The found item serves only as an existence check; remove receives the id and revision,
        // not the item.
        StreamItem findItem = watchStreamManagerImpl.database.findItem(streamItemIdAndRevision);
        if (findItem == null) {
            // String.valueOf turns a null key into "null", and the builder capacity is only a size
            // hint. The message is logged at info level under the WatchStreamManager tag.
            String valueOf = String.valueOf(streamItemIdAndRevision);
            LogUtil.logI("WatchStreamManager", new StringBuilder(valueOf.length() + 31).append("Item was not found in database ").append(valueOf).toString());
            return;
        }
        watchStreamManagerImpl.database.remove(streamItemIdAndRevision, j, (StreamDatabaseEvent) streamDatabaseEvent, str);
    }
}

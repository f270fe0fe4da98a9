/*
 * Dismisses a caller-given set of items, but only those still present and dismissable by
 * clear-all. Each qualifying item goes to dismissFromUi with one shared timestamp, reason and
 * event.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class DismissClearableItemsOp implements Op {
    private final WatchStreamManagerImpl impl;
    /**
     * The iterable is stored and read only when the op runs, so changes made to it before then are
     * seen.
     */
    public final Iterable<StreamItemIdAndRevision> revisions;
    private final String reason;
    private final long timestamp;

    public DismissClearableItemsOp(WatchStreamManagerImpl watchStreamManagerImpl, Iterable<StreamItemIdAndRevision> iterable, long j, String str) {
        this.impl = watchStreamManagerImpl;
        this.revisions = iterable;
        this.timestamp = j;
        this.reason = str;
    }

    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object streamDatabaseEvent) {
        WatchStreamManagerImpl watchStreamManagerImpl = this.impl;
        Iterable<StreamItemIdAndRevision> iterable = this.revisions;
        long j = this.timestamp;
        String str = this.reason;
        // Null entries, ids that are not found and items that are not dismissable by clear-all are
        // skipped silently. Unlike DismissAllClearableOp there is no set here, so a repeated entry
        // leads to a second dismissFromUi call for the same item.
        for (StreamItemIdAndRevision streamItemIdAndRevision : iterable) {
            if (streamItemIdAndRevision != null) {
                StreamItem findItem = watchStreamManagerImpl.database.findItem(streamItemIdAndRevision);
                if (findItem != null && findItem.getData().isDismissableByClearAll()) {
                    watchStreamManagerImpl.database.dismissFromUi(findItem, j, (StreamDatabaseEvent) streamDatabaseEvent, str);
                }
            }
        }
    }
}

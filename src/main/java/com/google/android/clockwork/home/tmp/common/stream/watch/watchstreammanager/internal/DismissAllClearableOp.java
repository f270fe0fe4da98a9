/*
 * Dismisses every item that the clear-all action may remove. When run on the database thread, it
 * scans the sorted top-level list and gathers the items whose data is dismissable by clear-all. It
 * then passes each one to dismissFromUi with the same timestamp, reason and event.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DismissAllClearableOp implements Op {
    private final WatchStreamManagerImpl impl;
    private final String reason;
    private final long timestamp;

    public DismissAllClearableOp(WatchStreamManagerImpl watchStreamManagerImpl, long j, String str) {
        this.impl = watchStreamManagerImpl;
        this.timestamp = j;
        this.reason = str;
    }

    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object streamDatabaseEvent) {
        WatchStreamManagerImpl watchStreamManagerImpl = this.impl;
        long j = this.timestamp;
        String str = this.reason;
        // A set is used, so an item reached through more than one top-level entry is dismissed
        // only once. The dismissals then follow hash order, not the sorted list order.
        HashSet hashSet = new HashSet();
        List<TopLevelStreamItem> sortedTopLevelItems = watchStreamManagerImpl.database.getSortedTopLevelItems();
        int size = sortedTopLevelItems.size();
        for (int i = 0; i < size; i++) {
            TopLevelStreamItem topLevelStreamItem = sortedTopLevelItems.get(i);
            if (topLevelStreamItem.getItem().getData().isDismissableByClearAll()) {
                hashSet.add(topLevelStreamItem.getItem());
            }
        }
        // The scan has finished before the first dismissal, so no item is dismissed while the list
        // is still being walked.
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            watchStreamManagerImpl.database.dismissFromUi((StreamItem) it.next(), j, (StreamDatabaseEvent) streamDatabaseEvent, str);
        }
    }
}

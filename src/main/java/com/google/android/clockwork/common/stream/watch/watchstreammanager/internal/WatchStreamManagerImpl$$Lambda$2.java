/*
 * Database-thread operation for clear-all. It collects every top-level item whose data reports it
 * is dismissed by clear-all, then dismisses each one through the database with the captured
 * dismiss time and source.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;
import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class WatchStreamManagerImpl$$Lambda$2 implements Op {
    private final WatchStreamManager manager;
    private final long dismissTime;
    private final String source;

    public WatchStreamManagerImpl$$Lambda$2(WatchStreamManager watchStreamManager, long dismissTime, String source) {
        this.manager = watchStreamManager;
        this.dismissTime = dismissTime;
        this.source = source;
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object event) {
        WatchStreamDatabaseEventImpl watchStreamDatabaseEventImpl = (WatchStreamDatabaseEventImpl) event;
        // A HashSet dismisses an item only once even if it sits in more than one top-level entry;
        // dismissal order follows the set, not the ranking.
        Set<StreamItem> itemsToDismiss = new HashSet<>();
        // Scanning an ImmutableList copy and gathering matches before dismissing keeps the scan
        // unaffected by any change dismissFromUi makes to sortedTopItems during the loop.
        Iterator iterator = ImmutableList.copyOf(this.manager.database_2.sortedTopItems).iterator();
        while (iterator.hasNext()) {
            TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) iterator.next();
            if (topLevelStreamItem.item.data.isDismissedByClearAll()) {
                itemsToDismiss.add(topLevelStreamItem.item);
            }
        }
        for (StreamItem streamItem : itemsToDismiss) {
            this.manager.database_2.dismissFromUi(streamItem, this.dismissTime, watchStreamDatabaseEventImpl, this.source);
        }
    }
}

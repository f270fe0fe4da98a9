/*
 * Database-thread operation that clears the unread mark from each unread item whose revision is at
 * or below the captured maximum, recording each cleared id on the event.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;

import java.util.Iterator;

public final class WatchStreamManagerImpl$$Lambda$4 implements Op {
    private final WatchStreamManager manager;
    private final long maxRevision;

    public WatchStreamManagerImpl$$Lambda$4(WatchStreamManager watchStreamManager, long maxRevision) {
        this.manager = watchStreamManager;
        this.maxRevision = maxRevision;
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object event) {
        WatchStreamDatabaseEventImpl watchStreamDatabaseEventImpl = (WatchStreamDatabaseEventImpl) event;
        Iterator iterator = this.manager.database_2.unreadItemIds.iterator();
        while (iterator.hasNext()) {
            StreamItemIdAndRevision streamItemIdAndRevision = (StreamItemIdAndRevision) iterator.next();
            if (streamItemIdAndRevision.revision <= this.maxRevision) {
                watchStreamDatabaseEventImpl.recordItemUnmarkedAsUnread(streamItemIdAndRevision);
                // Removing through the iterator lets the collection shrink during the scan. For
                // example, with maxRevision 10 and unread ids at revisions 8 and 12, only the
                // revision-8 id is recorded and removed, and the other stays unread.
                iterator.remove();
            }
        }
    }
}

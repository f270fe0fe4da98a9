/*
 * Stands in for a revision that has no stored event, reporting no changes at all. The event
 * carries only the revision and a snapshot of the stream: the unread count, the ordered top-level
 * ids and the first-item unread flag. Every change accessor returns an empty set, hasChanges and
 * isReordered return false, alert data is null and dump writes nothing. When
 * mergeIntoOldStyleEvent converts such an event, it yields a StreamChangeEvent with nothing
 * removed or modified, only the first-item id if the ordering is non-empty.
 */
package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

final class SynchronousNewStreamAdapter$EmptyWatchStreamDatabaseEvent implements WatchStreamDatabaseEvent {
    private final boolean firstItemUnread;
    private final ImmutableList orderedTopLevelItemIds;
    private final long revision;
    private final int unreadCount;

    /**
     * The adapter passes its last-seen fields. Before any event has arrived, the ordering is still
     * null and the count and flag hold their Java defaults.
     */
    public SynchronousNewStreamAdapter$EmptyWatchStreamDatabaseEvent(long revision, int unreadCount, ImmutableList orderedTopLevelItemIds, boolean firstItemUnread) {
        this.revision = revision;
        this.unreadCount = unreadCount;
        this.orderedTopLevelItemIds = orderedTopLevelItemIds;
        this.firstItemUnread = firstItemUnread;
    }

    @Override
    public final long getRevision() {
        return this.revision;
    }

    @Override
    public final boolean hasChanges() {
        return false;
    }

    @Override
    public final ImmutableSet removedItems(boolean excludeSummaries) {
        return ImmutableSet.of();
    }

    @Override
    public final ImmutableSet dismissedItems() {
        return ImmutableSet.of();
    }

    @Override
    public final ImmutableSet removedTopLevelItems() {
        return ImmutableSet.of();
    }

    @Override
    public final ImmutableSet createdItems(boolean excludeSummaries) {
        return ImmutableSet.of();
    }

    @Override
    public final ImmutableSet createdTopLevelItems() {
        return ImmutableSet.of();
    }

    @Override
    public final ImmutableSet updatedItems(boolean excludeSummaries) {
        return ImmutableSet.of();
    }

    @Override
    public final ImmutableSet updatedTopLevelItems() {
        return ImmutableSet.of();
    }

    @Override
    public final ImmutableList orderedTopLevelItemIds() {
        return this.orderedTopLevelItemIds;
    }

    @Override
    public final ImmutableSet newlyMarkedUnreadItems() {
        return ImmutableSet.of();
    }

    @Override
    public final ImmutableSet newlyUnmarkedUnreadItems() {
        return ImmutableSet.of();
    }

    @Override
    public final boolean isFirstItemUnread() {
        return this.firstItemUnread;
    }

    @Override
    public final int numUnreadItems() {
        return this.unreadCount;
    }

    @Override
    public final boolean isReordered() {
        return false;
    }

    @Override
    public final StreamAlertData getNewAlertData() {
        return null;
    }

    @Override
    public final void dump(IndentingPrintWriter pw) {
    }
}

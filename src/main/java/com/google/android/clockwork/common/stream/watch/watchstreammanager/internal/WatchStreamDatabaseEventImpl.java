package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.Set;

/**
 * The event built for one revision of the watch stream database: besides the item diffs of the
 * base event it carries the top-level diffs, the unread changes, the resulting order and the alert
 * decided for the revision. The writers check frozen before every write.
 */
public final class WatchStreamDatabaseEventImpl extends StreamDatabaseEventImpl
        implements WatchStreamDatabaseEvent {
    public boolean reordered;
    public Set removedTopLevelItems = new HashSet();
    public Set createdTopLevelItems = new HashSet();
    public Set updatedTopLevelItems = new HashSet();
    public Set newlyMarkedUnreadItems = new HashSet();
    public Set newlyUnmarkedUnreadItems = new HashSet();
    /** Null until the command queue sets it; an event cannot be frozen without it. */
    public ImmutableList orderedTopLevelItemIds;
    public boolean firstItemUnread;
    public int numUnreadItems;
    public long lastUnpinnedRevision;
    public StreamAlertData alertingData;
    /** The item whose alert was deferred to this revision, with the revision it had then. */
    public StreamItemIdAndRevision deferredItemId;
    public Long revisionOfDeferredItem;

    public WatchStreamDatabaseEventImpl(long revision) {
        super(revision);
    }

    @Override
    public void freeze() {
        if (frozen) {
            return;
        }
        if (orderedTopLevelItemIds == null) {
            throw new IllegalStateException("Attempted to freeze watch event without ordered items set");
        }
        removedTopLevelItems = ImmutableSet.copyOf(removedTopLevelItems);
        createdTopLevelItems = ImmutableSet.copyOf(createdTopLevelItems);
        updatedTopLevelItems = ImmutableSet.copyOf(updatedTopLevelItems);
        newlyMarkedUnreadItems = ImmutableSet.copyOf(newlyMarkedUnreadItems);
        newlyUnmarkedUnreadItems = ImmutableSet.copyOf(newlyUnmarkedUnreadItems);
        super.freeze();
    }

    /** Unmarking an item marked unread in this same event cancels the mark instead. */
    public void recordItemUnmarkedAsUnread(StreamItemIdAndRevision itemId) {
        if (frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        if (!newlyMarkedUnreadItems.remove(itemId)) {
            newlyUnmarkedUnreadItems.add(itemId);
        }
    }

    @Override
    public ImmutableSet createdTopLevelItems() {
        return ImmutableSet.copyOf(createdTopLevelItems);
    }

    @Override
    public ImmutableSet updatedTopLevelItems() {
        return ImmutableSet.copyOf(updatedTopLevelItems);
    }

    @Override
    public ImmutableSet removedTopLevelItems() {
        return ImmutableSet.copyOf(removedTopLevelItems);
    }

    @Override
    public ImmutableList orderedTopLevelItemIds() {
        return orderedTopLevelItemIds;
    }

    @Override
    public ImmutableSet newlyMarkedUnreadItems() {
        return ImmutableSet.copyOf(newlyMarkedUnreadItems);
    }

    @Override
    public ImmutableSet newlyUnmarkedUnreadItems() {
        return ImmutableSet.copyOf(newlyUnmarkedUnreadItems);
    }

    @Override
    public StreamAlertData getNewAlertData() {
        return alertingData;
    }

    @Override
    public boolean isReordered() {
        return reordered;
    }

    @Override
    public int numUnreadItems() {
        return numUnreadItems;
    }

    @Override
    public boolean isFirstItemUnread() {
        return firstItemUnread;
    }
}

package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.stream.RankerUtils;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData$HiddenReason;
import com.google.android.clockwork.common.stream.StreamItemGroup;
import com.google.android.clockwork.common.stream.StreamItemGroup$Builder;
import com.google.android.clockwork.common.stream.StreamItemGroupId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.stream.ranker.StreamItemRanker;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabase;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The watch's stream database. Besides the items of the common database it keeps the grouping,
 * the set of top-level ids, the unread and alerted ids, and the top-level items in ranked order in
 * two parallel lists, sortedTopItems and sortedTopItemIds, each id at the same index as its item.
 * Changes are recorded on a WatchStreamDatabaseEventImpl, which must not be frozen when it is
 * mutated.
 */
public final class WatchStreamDatabase extends StreamDatabase {
    /** How long the alert of a new summary without children waits for the children. */
    public static final long ALERT_BATCHING_DELAY_MS = TimeUnit.SECONDS.toMillis(1L);

    private final StreamItemRanker ranker;
    private final ExtrinsicAlertingFilter extrinsicAlertingFilter;
    private final MonotoneClock clock;
    /** Set by the watch stream manager; while null, alerts are never deferred. */
    public WatchStreamDatabase$DeferredOpQueuer opQueuer;
    public final StreamGroups groups = new StreamGroups();
    public Set<StreamItemIdAndRevision> topItemIds = new HashSet<>();
    public final Set<StreamItemIdAndRevision> unreadItemIds = new HashSet<>();
    public final HashSet alertedIds = new HashSet();
    /**
     * sortedTopItemIds.get(i) is always sortedTopItems.get(i).getId(). Any add, remove or set on
     * one list must be mirrored on the other at the same index.
     */
    public ArrayList<TopLevelStreamItem> sortedTopItems = new ArrayList<>();
    public List<StreamItemIdAndRevision> sortedTopItemIds = new ArrayList<>();
    /** While set, updateRanking leaves the order alone. */
    public boolean blockReranks;
    /** Items interruptive at or below this revision count as no longer pinned. Starts at -1. */
    public long lastUnpinnedRevision = -1;

    public WatchStreamDatabase(StreamItemRanker ranker, ExtrinsicAlertingFilter extrinsicAlertingFilter, MonotoneClock clock) {
        super(clock);
        this.ranker = ranker;
        this.extrinsicAlertingFilter = extrinsicAlertingFilter;
        this.clock = clock;
    }

    /**
     * Applies an event's pending changes to streamGroups: removals first, then creations, then
     * updates. Removing first means an id that was removed and re-added ends up in its new group,
     * not dropped.
     */
    public static void coalesceGroups(StreamGroups streamGroups, StreamDatabaseEventImpl event) {
        Iterator<StreamItemIdAndRevision> removed = event.removedItems(true).iterator();
        while (removed.hasNext()) {
            streamGroups.remove(removed.next());
        }
        Iterator<StreamItem> created = event.createdItems(false).iterator();
        while (created.hasNext()) {
            updateGroupsForItem(streamGroups, created.next());
        }
        Iterator<StreamItem> updated = event.updatedItems(false).iterator();
        while (updated.hasNext()) {
            updateGroupsForItem(streamGroups, updated.next());
        }
    }

    /**
     * Hidden items are only removed from grouping. A visible item is removed first and then
     * re-added, so if its group id changed it leaves its old group. An item with no group id is
     * kept as unaffiliated.
     */
    private static void updateGroupsForItem(StreamGroups streamGroups, StreamItem item) {
        streamGroups.remove(item.id);
        if (item.data.getHiddenStatus() != StreamItemData$HiddenReason.NOT_HIDDEN) {
            return;
        }
        StreamItemGroupId groupId = item.data.getGroupId();
        if (groupId == null) {
            streamGroups.unaffiliatedItems.put(item.id, item);
            return;
        }
        StreamItemGroup group = streamGroups.getGroup(groupId);
        StreamItemGroup$Builder builder = group == null ? new StreamItemGroup$Builder(groupId) : group.toBuilder();
        // The first summary-flagged item becomes the summary. A later summary-flagged item, or any
        // item once a summary exists, is added as a child.
        if (builder.summary == null && item.data.isGroupSummary()) {
            builder.summary = item;
        } else {
            builder.children.add(item);
        }
        StreamItemGroup built = builder.build();
        streamGroups.groupAssignments.put(item.id, built.id);
        streamGroups.groups.put(built.id, built);
    }

    /**
     * True only if the id was in the given set and is not among this event's removals.
     */
    public static boolean wasTopItem(StreamItemIdAndRevision itemId, Set previousTopItemIds, StreamDatabaseEventImpl event) {
        return previousTopItemIds.contains(itemId) && !event.removedItems(false).contains(itemId);
    }

    /**
     * The deferred alert op: marks the item, with the revision it had when its alert was
     * deferred, on the event the op runs in, so that event may alert for it.
     */
    public static void _lambda$deferAlert$0$WatchStreamDatabase(StreamItemIdAndRevision deferredItemId, Long revisionOfDeferredItem, WatchStreamDatabaseEventImpl event) {
        if (event.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        event.deferredItemId = deferredItemId;
        event.revisionOfDeferredItem = revisionOfDeferredItem;
    }

    /**
     * Pairs the item with its group's summary. The summary is null when the item has no group id
     * or its group is not known.
     */
    public final TopLevelStreamItem makeTopLevelStreamItem(StreamItem item) {
        StreamItemGroup group = this.groups.getGroup(item.data.getGroupId());
        return new TopLevelStreamItem(item, group != null ? group.summary : null);
    }

    /** An item stays pinned until the stream is unpinned at or above its interruptive revision. */
    public final boolean isItemPinned(TopLevelStreamItem item) {
        return this.lastUnpinnedRevision < RankerUtils.getRevisionIfInterruptive(item);
    }

    /**
     * Whether the item may alert: the extrinsic filter allows it, it (or its parent at post time)
     * is interruptive and interrupted recently, and it is still pinned. Read state is not checked
     * here.
     */
    public final boolean couldItemAlert(TopLevelStreamItem item) {
        if (!this.extrinsicAlertingFilter.isAlertingAllowed(item.item)) {
            LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Filtered by extrinsic alerting filter");
            return false;
        }
        if (RankerUtils.getRevisionIfInterruptive(item) == -1) {
            LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Notification not interruptive");
            return false;
        }
        if (!RankerUtils.recentlyInterrupted(item, this.clock)) {
            LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Notification not interrupted recently");
            return false;
        }
        if (!isItemPinned(item)) {
            LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Notification not pinned");
            return false;
        }
        return true;
    }

    /**
     * Removes the item from the ranker and from both ordered lists at the same index, and records
     * the removal. A removed item is also marked read, as of the event's revision.
     */
    public final void removeTopLevelItem(StreamItemIdAndRevision itemId, WatchStreamDatabaseEventImpl event) {
        ArrayList newOrder = this.ranker.removeTopItemMaybeResort(itemId);
        int index = this.sortedTopItemIds.indexOf(itemId);
        if (index != -1) {
            this.sortedTopItems.remove(index);
            this.sortedTopItemIds.remove(index);
        }
        if (newOrder != null) {
            setTopLevelItems(newOrder, event);
        }
        if (event.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        // If the item was created within this same event, the creation is dropped and no removal
        // is reported, so listeners never see both.
        if (!StreamDatabaseEventImpl.containsItemWithId(event.createdTopLevelItems, itemId)) {
            event.removedTopLevelItems.add(itemId);
            event.newlyMarkedUnreadItems.remove(itemId);
        }
        StreamDatabaseEventImpl.removeItemWithId(event.createdTopLevelItems, itemId);
        StreamDatabaseEventImpl.removeItemWithId(event.updatedTopLevelItems, itemId);
        markItemRead(itemId, event.revision, event);
    }

    /**
     * Records the create or update, marks the item unread at most once, and re-ranks it. If the
     * order changed, the whole list is replaced; otherwise the item is replaced in place at its
     * index.
     */
    public final void setTopLevelItem(TopLevelStreamItem item, boolean isNew, WatchStreamDatabaseEventImpl event) {
        if (isNew) {
            recordTopLevelItemCreated(item, event);
        } else {
            recordTopLevelItemUpdated(item, event);
        }
        StreamItemIdAndRevision id = item.getId();
        if (!this.unreadItemIds.contains(id) && RankerUtils.shouldMarkUnreadForNewOrUpdatedItem(item, this.clock)) {
            this.unreadItemIds.add(id);
            if (event.frozen) {
                throw new IllegalStateException("Attempted to mutate a frozen event");
            }
            event.newlyMarkedUnreadItems.add(id);
            event.newlyUnmarkedUnreadItems.remove(id);
        }
        ArrayList newOrder = this.ranker.setTopItemMaybeResort(item);
        if (newOrder != null) {
            LogUtil.logDOrNotUser("WatchStreamDB", "Order of items changed, replacing existing item");
            setTopLevelItems(newOrder, event);
        } else {
            int index = this.sortedTopItemIds.indexOf(id);
            if (index != -1) {
                LogUtil.logDOrNotUser("WatchStreamDB", "Order of items not changed, replacing existing item at index %d", Integer.valueOf(index));
                this.sortedTopItems.set(index, item);
                this.sortedTopItemIds.set(index, id);
            }
        }
    }

    /**
     * Re-buckets the items whose rank can change over time and replaces the order if it changed.
     * Does nothing while reranks are blocked.
     */
    public final void updateRanking(WatchStreamDatabaseEventImpl event) {
        LogUtil.logDOrNotUser("WatchStreamDB", "updateRanking()");
        if (this.blockReranks) {
            return;
        }
        ArrayList newOrder = this.ranker.maybeResort();
        if (newOrder != null) {
            setTopLevelItems(newOrder, event);
        }
    }

    /**
     * Dismisses the item. If this leaves its group with a summary but no children, the summary is
     * dismissed too, in the same event and revision.
     */
    public final void dismissFromUi(StreamItem item, long revision, WatchStreamDatabaseEventImpl event, String source) {
        dismiss(item, revision, event, new StringBuilder(source.length() + 15).append("DismissFromUi[").append(source).append("]").toString());
        StreamItemGroup group = this.groups.getGroup(item.data.getGroupId());
        if (group != null) {
            // Works on a copy so the event's pending changes can be previewed without altering
            // this.groups.
            StreamGroups preview = new StreamGroups(this.groups);
            coalesceGroups(preview, event);
            StreamItemGroup previewGroup = preview.getGroup(group.id);
            if (previewGroup != null && previewGroup.children.isEmpty() && previewGroup.summary != null) {
                dismiss(group.summary, revision, event, String.format("SummaryOfDismissedGroup[%s,%s]", item.id, source));
            }
        }
    }

    /**
     * A read mark carrying an older revision than the stored item does not clear unread state. If
     * the item is not found, the mark still applies. An event is recorded only when the id was
     * actually unread.
     */
    public final void markItemRead(StreamItemIdAndRevision itemId, long revision, WatchStreamDatabaseEventImpl event) {
        StreamItem found = findItem(itemId);
        if (found != null && found.id.revision > revision) {
            return;
        }
        if (this.unreadItemIds.remove(itemId)) {
            event.recordItemUnmarkedAsUnread(itemId);
        }
    }

    /**
     * The query sees read-only views of the ordered top-level items; the groups are passed as is.
     */
    public final void executeQuery$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FETGN8OR85TRM2T33D1PN8SJ5C5MMQOBEC5JMASHFD5N78PBIDPGMOBQNC5Q66Q2JEHP6AOBD8HGN8OB2C5PMAKBLCLP7IJRG7D52ILG_0(WatchStreamDatabaseQueryOp queryOp) {
        queryOp.executeOnDatabaseThread$5166KOBMC4NNAT39DGNL6PBK7D66KOBMC4NNAT39DGNKOQBJEGTKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBRJEHP6AOBD5TRM2T33D0NNEOBKCDK76T3ICLGMQRB1DPGMEPBI5TKMST35E9N62R1FADQ74PB1DL3N4RRLE1PJMIH9AO______0(
                Collections.unmodifiableList(this.sortedTopItems), this.groups);
    }

    /**
     * Replaces the whole order and rebuilds the id list from it in the same order, then flags the
     * event as reordered.
     */
    private void setTopLevelItems(ArrayList<TopLevelStreamItem> newOrder, WatchStreamDatabaseEventImpl event) {
        this.sortedTopItems = newOrder;
        ArrayList<StreamItemIdAndRevision> ids = new ArrayList<>();
        for (int i = 0; i < newOrder.size(); i++) {
            ids.add(newOrder.get(i).getId());
        }
        this.sortedTopItemIds = ids;
        if (event.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        event.reordered = true;
    }

    /** A newly created top-level item is not also reported as newly marked unread. */
    private static void recordTopLevelItemCreated(TopLevelStreamItem item, WatchStreamDatabaseEventImpl event) {
        if (event.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        StreamItemIdAndRevision id = item.getId();
        if (StreamDatabaseEventImpl.containsItemWithId(event.updatedTopLevelItems, id)) {
            recordTopLevelItemUpdated(item, event);
        } else if (StreamDatabaseEventImpl.containsItemWithId(event.createdTopLevelItems, id)) {
            StreamDatabaseEventImpl.removeItemWithId(event.createdTopLevelItems, id);
            event.createdTopLevelItems.add(item);
        } else {
            event.createdTopLevelItems.add(item);
            event.newlyMarkedUnreadItems.remove(id);
        }
    }

    /** An update of an item created or removed in this same event is reported as a creation. */
    private static void recordTopLevelItemUpdated(TopLevelStreamItem item, WatchStreamDatabaseEventImpl event) {
        if (event.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        StreamItemIdAndRevision id = item.getId();
        if (StreamDatabaseEventImpl.containsItemWithId(event.createdTopLevelItems, id)) {
            StreamDatabaseEventImpl.removeItemWithId(event.createdTopLevelItems, id);
            event.createdTopLevelItems.add(item);
        } else if (event.removedTopLevelItems.contains(id)) {
            recordTopLevelItemCreated(item, event);
        } else {
            StreamDatabaseEventImpl.removeItemWithId(event.updatedTopLevelItems, id);
            event.updatedTopLevelItems.add(item);
        }
    }
}

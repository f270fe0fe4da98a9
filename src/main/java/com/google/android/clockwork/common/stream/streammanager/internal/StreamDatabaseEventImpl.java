/*
 * Collects the stream-item changes made during one database revision into created, updated,
 * removed, dismissed and suppressed sets, and hands them to readers as immutable sets. The record
 * methods match items by id, so a later change to an item reconciles the entries left by its
 * earlier changes in the same event. Setting locked makes every record method throw, and freeze()
 * also swaps four sets for immutable copies so the getters can return them without copying.
 * Subclasses can add output through dumpPlatformDiffs.
 */
package com.google.android.clockwork.common.stream.streammanager.internal;

import com.google.android.clockwork.common.stream.StreamItemData$HiddenReason;
import com.google.android.clockwork.common.stream.StreamItemChangeLog$LogEntry;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.HasStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemChangeLog;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseEvent;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

import java.io.StringWriter;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class StreamDatabaseEventImpl implements StreamDatabaseEvent {
    /**
     * Set only by freeze(); the getters' casts to ImmutableSet hold only because freeze() has
     * replaced the sets with ImmutableSet copies by then.
     */
    public boolean frozen;
    /**
     * When true, each record method throws IllegalStateException; it can be set before freeze() so
     * base data stops changing while further diffs are added.
     */
    public boolean locked;
    private Set removedItems;
    /**
     * No record method here fills this set; dump() prints its entries through getId, so whatever
     * is added must implement HasStreamItemId.
     */
    public Set dismissedItems;
    private Set createdItems;
    private Set updatedItems;
    /**
     * Hidden items; freeze() does not copy this set, and it is read only through the getters'
     * includeSuppressed flags.
     */
    private Set suppressedItems;
    /**
     * Filled in by callers and only printed by dump().
     */
    public int totalItemCount;
    public final long revision;

    public StreamDatabaseEventImpl(long revision) {
        this.removedItems = new HashSet();
        this.dismissedItems = new HashSet();
        this.createdItems = new HashSet();
        this.updatedItems = new HashSet();
        this.suppressedItems = new HashSet();
        this.revision = revision;
    }

    @Override
    public boolean hasChanges() {
        // The suppressed set is not consulted here.
        return (!this.removedItems.isEmpty())
                || (!this.dismissedItems.isEmpty())
                || (!this.createdItems.isEmpty())
                || (!this.updatedItems.isEmpty());
    }

    @Override
    public final long getRevision() {
        return this.revision;
    }

    @Override
    public final ImmutableSet removedItems(boolean includeSuppressed) {
        // Merges the ids of suppressed items into the removed ids: removed {A} with suppressed
        // item B gives {A, B}; a fresh copy is built on every call.
        if (includeSuppressed) {
            // Suppressed items are reported as removed as well.
            Set ids = new HashSet(this.removedItems);
            for (Object item : this.suppressedItems) {
                ids.add(((StreamItem) item).id);
            }
            return ImmutableSet.copyOf(ids);
        }
        // Before freezing, a snapshot copy is returned so later recording does not show through to
        // the caller.
        return this.frozen ? (ImmutableSet) this.removedItems : ImmutableSet.copyOf(this.removedItems);
    }

    @Override
    public final ImmutableSet dismissedItems() {
        return this.frozen
                ? (ImmutableSet) this.dismissedItems : ImmutableSet.copyOf(this.dismissedItems);
    }

    @Override
    public final ImmutableSet createdItems(boolean includeSuppressed) {
        // Created {A, B} with suppressed {B} gives {A}; removeAll compares item objects with
        // equals, not the id matching the record methods use.
        if (!includeSuppressed) {
            Set items = new HashSet(this.createdItems);
            items.removeAll(this.suppressedItems);
            return ImmutableSet.copyOf(items);
        }
        return this.frozen
                ? (ImmutableSet) this.createdItems : ImmutableSet.copyOf(this.createdItems);
    }

    @Override
    public final ImmutableSet updatedItems(boolean includeSuppressed) {
        if (!includeSuppressed) {
            Set items = new HashSet(this.updatedItems);
            items.removeAll(this.suppressedItems);
            return ImmutableSet.copyOf(items);
        }
        return this.frozen
                ? (ImmutableSet) this.updatedItems : ImmutableSet.copyOf(this.updatedItems);
    }

    /**
     * Records the removal of a stream item and drops any creation, update or suppression recorded
     * for it in this event. An item that was created within this event is not reported as removed.
     */
    public final void recordItemRemoved(StreamItemIdAndRevision streamItemIdAndRevision) {
        // Guard shared by all record methods: changes are refused once the event is locked.
        if (this.locked) {
            throw new IllegalStateException("Attempted to mutate an event's locked base data");
        } else {
            // Creating and then removing an item within one event cancels out: no removal is
            // reported and the item drops out of the created set.
            if (!containsItemWithId(this.createdItems, streamItemIdAndRevision)) {
                this.removedItems.add(streamItemIdAndRevision);
            }

            // Earlier entries are dropped by id, whichever item object carried that id.
            removeItemWithId(this.createdItems, streamItemIdAndRevision);
            removeItemWithId(this.updatedItems, streamItemIdAndRevision);
            removeItemWithId(this.suppressedItems, streamItemIdAndRevision);
        }
    }

    /**
     * Records a creation event for a stream item. Records an update instead if the item was already
     * updated within this event.
     */
    public final void recordItemCreated(StreamItem streamItem) {
        if (this.locked) {
            throw new IllegalStateException("Attempted to mutate an event's locked base data");
        } else {
            StreamItemIdAndRevision streamItemIdAndRevision = streamItem.id;
            // An item already updated in this event goes through recordItemUpdated, which replaces
            // the older updated entry with this newer object.
            if (containsItemWithId(this.updatedItems, streamItemIdAndRevision)) {
                recordItemUpdated(streamItem);
            } else {
                // Removing the old entry by id first keeps the newest object for that id; a plain
                // add would leave an equal element already in the set untouched.
                if (containsItemWithId(this.createdItems, streamItemIdAndRevision)) {
                    removeItemWithId(this.createdItems, streamItemIdAndRevision);
                    this.createdItems.add(streamItem);
                } else {
                    this.createdItems.add(streamItem);
                }
            }

            // Suppression is recomputed from the new item's hidden status: the old entry goes by
            // id and the item is re-added only if hidden.
            removeItemWithId(this.suppressedItems, streamItemIdAndRevision);
            if (streamItem.data.getHiddenStatus() != StreamItemData$HiddenReason.NOT_HIDDEN) {
                this.suppressedItems.add(streamItem);
            }
        }
    }

    /**
     * Records an update of a stream item. An item created within this event stays reported as
     * created, and an item removed within this event is recorded as created again.
     */
    final void recordItemUpdated(StreamItem streamItem) {
        if (this.locked) {
            throw new IllegalStateException("Attempted to mutate an event's locked base data");
        } else {
            // An item created earlier in this event stays created, now holding the newer object.
            if (containsItemWithId(this.createdItems, streamItem.id)) {
                removeItemWithId(this.createdItems, streamItem.id);
                this.createdItems.add(streamItem);
            } else if (this.removedItems.contains(streamItem.id)) {
                recordItemCreated(streamItem);
            } else {
                removeItemWithId(this.updatedItems, streamItem.id);
                this.updatedItems.add(streamItem);
            }

            if (streamItem.data.getHiddenStatus() != StreamItemData$HiddenReason.NOT_HIDDEN) {
                this.suppressedItems.add(streamItem);
            } else {
                // An item that is no longer hidden stops being suppressed, matched by id.
                removeItemWithId(this.suppressedItems, streamItem.id);
            }
        }
    }

    /**
     * Idempotent; locks the event and copies four sets into ImmutableSets, leaving suppressedItems
     * as a HashSet.
     */
    public void freeze() {
        if (!this.frozen) {
            this.locked = true;
            this.removedItems = ImmutableSet.copyOf(this.removedItems);
            this.dismissedItems = ImmutableSet.copyOf(this.dismissedItems);
            this.createdItems = ImmutableSet.copyOf(this.createdItems);
            this.updatedItems = ImmutableSet.copyOf(this.updatedItems);
            this.frozen = true;
        }
    }

    @Override
    public final String toString() {
        // Produces a "Revision #n" header followed by dump() output indented one level by two
        // spaces.
        final StringWriter stringWriter = new StringWriter();
        IndentingPrintWriter indentingPrintWriter = new IndentingPrintWriter(stringWriter, "  ");
        long revision = this.revision;
        indentingPrintWriter.println(new StringBuilder(30).append("Revision #").append(revision).toString());
        indentingPrintWriter.increaseIndent();
        dump(indentingPrintWriter);
        return stringWriter.toString();
    }

    @Override
    public final void dump(IndentingPrintWriter indentingPrintWriter) {
        // Each item section is printed only when its set is non-empty; the total count and the
        // platform-diff header always are.
        int itemCount = this.totalItemCount;
        indentingPrintWriter.println(new StringBuilder(24).append("Total items: ").append(itemCount).toString());
        dumpItems(indentingPrintWriter, "New items:", this.createdItems);
        Collection collection = this.updatedItems;
        // Each updated item is printed with the change-log entry for this event's revision.
        if (!collection.isEmpty()) {
            indentingPrintWriter.println("Updated items:");
            indentingPrintWriter.increaseIndent();
            Iterator iterator = collection.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    indentingPrintWriter.decreaseIndent();
                    break;
                }

                StreamItem streamItem = (StreamItem) iterator.next();
                indentingPrintWriter.println(streamItem.id.toString());
                indentingPrintWriter.increaseIndent();
                // Print the item's change log entry for this revision, if there is one.
                label63:
                {
                    if (streamItem.data.getChangeLog() != null) {
                        StreamItemChangeLog changeLog = streamItem.data.getChangeLog();
                        long revision = this.revision;
                        // Scans the change log for an entry whose revision equals this event's;
                        // when none matches, break label63 skips printing for that item.
                        Iterator parentCollection = (UnmodifiableIterator) ((AbstractCollection) changeLog.log).iterator();

                        StreamItemChangeLog$LogEntry logEntry;
                        do {
                            if (!parentCollection.hasNext()) {
                                break label63;
                            }

                            logEntry = (StreamItemChangeLog$LogEntry) parentCollection.next();
                        } while (logEntry.revision != revision);

                        // The entry is dumped against the clock's current time since boot.
                        logEntry.dump(indentingPrintWriter, changeLog.clock.getTimeSinceBootMs());
                    } else {
                        // A null change log gets a fixed placeholder line.
                        indentingPrintWriter.println("history: (new item or history disabled)");
                    }
                }

                indentingPrintWriter.decreaseIndent();
            }
        }

        dumpItemIds(indentingPrintWriter, "Removed items:", this.removedItems);
        dumpItems(indentingPrintWriter, "Dismissed items:", this.dismissedItems);
        // Subclass output from dumpPlatformDiffs appears one level deeper under this header.
        indentingPrintWriter.println("** Platform diffs:");
        indentingPrintWriter.increaseIndent();
        dumpPlatformDiffs(indentingPrintWriter);
        indentingPrintWriter.decreaseIndent();
    }

    /**
     * Empty hook; subclasses that carry platform diffs override it to print them.
     */
    public void dumpPlatformDiffs(IndentingPrintWriter writer) {
    }

    /**
     * Elements must implement HasStreamItemId; the loop prints each id in its update clause after
     * the cast in the body.
     */
    public static final void dumpItems(IndentingPrintWriter pw, String label, Collection set) {
        if (!set.isEmpty()) {
            pw.println(label);
            pw.increaseIndent();

            HasStreamItemId item;
            for (Iterator iterator = set.iterator(); iterator.hasNext(); pw.println(item.getId().toString())) {
                item = (HasStreamItemId) iterator.next();
            }

            pw.decreaseIndent();
        }
    }

    /**
     * For sets that hold raw StreamItemIdAndRevision values, such as removedItems.
     */
    public static final void dumpItemIds(IndentingPrintWriter pw, String label, Collection set) {
        if (!set.isEmpty()) {
            pw.println(label);
            pw.increaseIndent();

            StreamItemIdAndRevision id;
            for (Iterator iterator = set.iterator(); iterator.hasNext(); pw.println(id.toString())) {
                id = (StreamItemIdAndRevision) iterator.next();
            }

            pw.decreaseIndent();
        }
    }

    /**
     * Linear scan over the collection through getItemWithId.
     */
    public static boolean containsItemWithId(
            Collection ids, StreamItemIdAndRevision streamItemIdAndRevision) {
        return getItemWithId(ids, streamItemIdAndRevision) != null;
    }

    /**
     * Removes only the first element whose id matches; nothing happens when none does.
     */
    public static void removeItemWithId(
            Set items, StreamItemIdAndRevision streamItemIdAndRevision) {
        HasStreamItemId streamItem = getItemWithId(items, streamItemIdAndRevision);
        if (streamItem != null) {
            items.remove(streamItem);
        }
    }

    /**
     * Returns the first element whose getId equals the given id, or null for an empty collection
     * or no match; cost grows with the collection size.
     */
    private static HasStreamItemId getItemWithId(
            Collection items, StreamItemIdAndRevision streamItemIdAndRevision) {
        Iterator iterator = items.iterator();

        HasStreamItemId streamItem;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            streamItem = (HasStreamItemId) iterator.next();
        } while (!streamItem.getId().equals(streamItemIdAndRevision));

        return streamItem;
    }
}

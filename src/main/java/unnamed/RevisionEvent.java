/*
 * Accumulates the changes made during one stream revision: sets of new, updated, removed and
 * dismissed items, top-level item diffs, marked and unmarked ids, an unread count and alert data.
 * Mutators replace any entry with the same id rather than adding a second one. Item mutators fail
 * once clear has locked the event, and top-level and marking mutators fail once frozen is set.
 * Getters return ImmutableSets, leaving out or adding hidden items as asked, and toString and
 * dump2 render the whole revision for logs.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.HasStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertDecision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

public final class RevisionEvent implements StreamModel {
    public StreamAlertData alertData;
    public StreamAlertDecision alertDecision;
    public final long revisionNumber;
    public Long lastUnpinnedRevision;
    public Set removedItems = new HashSet<>();
    public Set dismissedItems = new HashSet<>();
    public Set newItems = new HashSet<>();
    public Set updatedItems = new HashSet<>();
    public Set removedIds = new HashSet<>();
    public Set updatedTopItems = new HashSet<>();
    public Set newlyUnmarked = new HashSet<>();
    public Set newlyMarked = new HashSet<>();
    public Set newTopItems = new HashSet<>();
    /**
     * Holds items from this revision whose hidden status is not NOT_HIDDEN. The getters use it to
     * leave out or add hidden items, and it is matched by item equality, not by id.
     */
    private final Set hiddenItems = new HashSet<>();
    public final int kind;
    public int unreadCount;
    public ImmutableList topItemList = null;
    public boolean reordered;
    /**
     * When true, the item-set fields are returned directly as ImmutableSet, so they must already
     * hold ImmutableSet instances. When false, the getters copy them.
     */
    public boolean frozen;
    public StreamItemIdAndRevision pendingAlertRevision;
    public Long pendingAlertRevisionNumber;
    public boolean firstItemUnread;
    /**
     * Set by clear; once true, addItem, updateItem and markSeen throw IllegalStateException.
     */
    private boolean locked;

    public RevisionEvent(long revisionNumber, int kind) {
        this.revisionNumber = revisionNumber;
        this.kind = kind;
    }

    /**
     * Removes only the first element whose id equals the given id, found by a linear scan; nothing
     * happens when no element matches.
     */
    public static void refresh(Set set, StreamItemIdAndRevision id) {
        HasStreamItemId n = RevisionEvent.findById(set, id);
        if (n != null) set.remove(n);
    }

    /**
     * Prints the heading with one indented line per revision below it, or nothing at all for an
     * empty collection. The elements must be StreamItemIdAndRevision.
     */
    private static void printRevisions(IndentingPrinter printer, String s, Collection collection) {
        if (collection.isEmpty()) return;
        printer.println(s);
        printer.increaseIndent();
        Iterator iterator = collection.iterator();
        do {
            if (!iterator.hasNext()) break;
            StreamItemIdAndRevision revision = (StreamItemIdAndRevision)iterator.next();
            printer.println(revision.toString());
        } while (true);
        printer.decreaseIndent();
    }

    /**
     * Uses the same layout as printRevisions, but for elements that carry an id, printing each
     * element's id.
     */
    private static void printItemIds(IndentingPrinter printer, String s, Collection collection) {
        if (collection.isEmpty()) return;
        printer.println(s);
        printer.increaseIndent();
        Iterator iterator = collection.iterator();
        do {
            if (!iterator.hasNext()) break;
            String line = ((HasStreamItemId)iterator.next()).getId().toString();
            printer.println(line);
        } while (true);
        printer.decreaseIndent();
    }

    @Override
    public final ImmutableSet getHighPriorityItems(boolean old) {
        // With old false, hidden items are removed from a copy; for example, newItems {A, B} with
        // B hidden gives {A}.
        if (!old) {
            Set set = new HashSet<>(this.newItems);
            set.removeAll(this.hiddenItems);
            return ImmutableSet.copyOf(set);
        }
        if (this.frozen) {
            return (ImmutableSet)this.newItems;
        }
        return ImmutableSet.copyOf(this.newItems);
    }

    @Override
    public final ImmutableSet getAllItems() {
        if (this.frozen) {
            return (ImmutableSet)this.newTopItems;
        }
        return ImmutableSet.copyOf(this.newTopItems);
    }

    @Override
    public final ImmutableSet getItemsWithoutAnimation() {
        if (this.frozen) {
            return (ImmutableSet)this.newlyUnmarked;
        }
        return ImmutableSet.copyOf(this.newlyUnmarked);
    }

    @Override
    public final ImmutableSet getVisibleItems(boolean old) {
        // Here the flag works the other way: old true adds hidden items to removedItems, so
        // removed {A} plus hidden {B} gives {A, B}.
        if (old) {
            Set set = new HashSet<>(this.removedItems);
            set.addAll(this.hiddenItems);
            return ImmutableSet.copyOf(set);
        }
        if (this.frozen) {
            return (ImmutableSet)this.removedItems;
        }
        return ImmutableSet.copyOf(this.removedItems);
    }

    @Override
    public final ImmutableSet getDismissedItems() {
        if (this.frozen) {
            return (ImmutableSet)this.removedIds;
        }
        return ImmutableSet.copyOf(this.removedIds);
    }

    @Override
    public final ImmutableSet getUnseenItems(boolean old) {
        if (!old) {
            Set set = new HashSet<>(this.updatedItems);
            set.removeAll(this.hiddenItems);
            return ImmutableSet.copyOf(set);
        }
        if (this.frozen) {
            return (ImmutableSet)this.updatedItems;
        }
        return ImmutableSet.copyOf(this.updatedItems);
    }

    @Override
    public final ImmutableSet getPendingItems() {
        if (this.frozen) {
            return (ImmutableSet)this.updatedTopItems;
        }
        return ImmutableSet.copyOf(this.updatedTopItems);
    }

    @Override
    public final void dump2(IndentingPrinter printer) {
        // Sections print in a fixed order: item diffs first, then platform diffs indented once,
        // with top-level changes and unread marks one level deeper. Each updated item also prints
        // its change log against this revision number, or a placeholder when it has none.
        printItemIds(printer, "New items:", this.newItems);
        if (!this.updatedItems.isEmpty()) {
            printer.println("Updated items:");
            printer.increaseIndent();
            Iterator iterator = this.updatedItems.iterator();
            while (iterator.hasNext()) {
                StreamItem streamItem = (StreamItem)iterator.next();
                printer.println(streamItem.getId().toString());
                printer.increaseIndent();
                if (streamItem.getData().getChangeLog() == null) {
                    printer.println("history: (new item or history disabled)");
                } else {
                    streamItem.getData().getChangeLog().dump(printer, this.revisionNumber);
                }
                printer.decreaseIndent();
            }
            printer.decreaseIndent();
        }
        printItemIds(printer, "Removed items:", this.removedItems);
        printItemIds(printer, "Dismissed items:", this.dismissedItems);
        printer.println("** Platform diffs:");
        printer.increaseIndent();
        ImmutableList topItems = this.topItemList;
        if (topItems != null) {
            printer.println("Top items (" + topItems.size() + " total)");
        }
        printer.increaseIndent();
        printer.println("Reordered: " + (this.reordered ? "yes" : "no"));
        printItemIds(printer, "New:", this.newTopItems);
        printItemIds(printer, "Updated:", this.updatedTopItems);
        printRevisions(printer, "Removed:", this.removedIds);
        printer.decreaseIndent();
        printer.println("Unread items (" + this.unreadCount + " total)");
        printer.increaseIndent();
        printer.println("First item unread: " + (this.firstItemUnread ? "yes" : "no"));
        printRevisions(printer, "Newly marked:", this.newlyMarked);
        printRevisions(printer, "Newly unmarked:", this.newlyUnmarked);
        printer.decreaseIndent();
        printer.printKeyValue("Last unpinned revision changed", this.lastUnpinnedRevision);
        printer.newline();
        StreamAlertData alerting = this.alertData;
        if (alerting != null) {
            printer.println("Currently alerting: " + String.valueOf(alerting.getAlertingItem().getId()));
        }
        StreamItemIdAndRevision pending = this.pendingAlertRevision;
        if (pending != null) {
            printer.println("From attempt to flush pending alert: " + pending.toString() + " (r#" + this.pendingAlertRevisionNumber + ")");
        }
        printer.decreaseIndent();
    }

    @Override
    public final void addItem(StreamItem item) {
        // An item whose id is already among the updated items goes through markSeen. One already
        // new replaces its old entry, and otherwise it is added as new. Its hidden entry is then
        // replaced, so hiddenItems follows this item's current status.
        if (this.locked) throw new IllegalStateException("Attempted to mutate an event's locked base data");
        StreamItemIdAndRevision id = item.getId();
        if (RevisionEvent.containsId(this.updatedItems, id)) {
            this.markSeen(item);
        } else if (RevisionEvent.containsId(this.newItems, id)) {
            RevisionEvent.refresh(this.newItems, id);
            this.newItems.add(item);
        } else {
            this.newItems.add(item);
        }
        RevisionEvent.refresh(this.hiddenItems, id);
        if (item.getData().getHiddenStatus() != HiddenReason.NOT_HIDDEN) {
            this.hiddenItems.add(item);
        }
    }

    @Override
    public final void updateItem(StreamItem item) {
        if (this.locked) throw new IllegalStateException("Attempted to mutate an event's locked base data");
        StreamItemIdAndRevision id = item.getId();
        // Items first seen in this revision only leave newItems, while earlier items are recorded
        // in removedItems. Either way, the entry with this id is dropped from the new, updated and
        // hidden sets.
        if (!RevisionEvent.containsId(this.newItems, id)) {
            this.removedItems.add(item);
        }
        RevisionEvent.refresh(this.newItems, id);
        RevisionEvent.refresh(this.updatedItems, id);
        RevisionEvent.refresh(this.hiddenItems, id);
    }

    @Override
    public final void removeItem(StreamItemIdAndRevision id) {
        if (this.frozen) throw new IllegalStateException("Attempted to mutate a frozen event");
        // Unmarking an id that was marked earlier in this revision cancels the mark; otherwise the
        // id is recorded as newly unmarked.
        if (!this.newlyMarked.remove((Object)id)) {
            this.newlyUnmarked.add(id);
        }
    }

    @Override
    public final void markSeen(StreamItem item) {
        if (this.locked) throw new IllegalStateException("Attempted to mutate an event's locked base data");
        // A new item stays new with its newer data, and an item already in removedItems is added
        // back through addItem. Anything else becomes, or stays, an updated item.
        if (RevisionEvent.containsId(this.newItems, item.getId())) {
            RevisionEvent.refresh(this.newItems, item.getId());
            this.newItems.add(item);
        } else if (this.removedItems.contains((Object)item)) {
            this.addItem(item);
        } else {
            RevisionEvent.refresh(this.updatedItems, item.getId());
            this.updatedItems.add(item);
        }
        // Hidden status is then set to match the item just recorded, by adding or dropping its
        // hidden entry.
        if (item.getData().getHiddenStatus() != HiddenReason.NOT_HIDDEN) {
            this.hiddenItems.add(item);
        } else {
            RevisionEvent.refresh(this.hiddenItems, item.getId());
        }
    }

    @Override
    public final void addTopLevelItem(TopLevelStreamItem topItem) {
        StreamItemIdAndRevision id;
        if (this.frozen) throw new IllegalStateException("Attempted to mutate a frozen event");
        StreamItemIdAndRevision streamItemIdAndRevision = topItem.getId();
        // An id that is already updated is handled as an update, and an id that is already new has
        // its entry replaced. An id seen for the first time is added as new, and its id is dropped
        // from newlyMarked.
        if (RevisionEvent.containsId(this.updatedTopItems, streamItemIdAndRevision)) {
            this.updateTopLevelItem(topItem);
            return;
        }
        if (RevisionEvent.containsId(this.newTopItems, (StreamItemIdAndRevision)(id = streamItemIdAndRevision))) {
            RevisionEvent.refresh(this.newTopItems, streamItemIdAndRevision);
            this.newTopItems.add(topItem);
            return;
        }
        this.newTopItems.add(topItem);
        this.newlyMarked.remove((Object)id);
    }

    @Override
    public final void updateTopLevelItem(TopLevelStreamItem topItem) {
        if (this.frozen) throw new IllegalStateException("Attempted to mutate a frozen event");
        // Mirrors markSeen for top-level items: a new item stays new, a removed id is added back
        // through addTopLevelItem, and anything else replaces its updatedTopItems entry.
        if (RevisionEvent.containsId(this.newTopItems, topItem.getId())) {
            RevisionEvent.refresh(this.newTopItems, topItem.getId());
            this.newTopItems.add(topItem);
        } else if (this.removedIds.contains((Object)topItem.getId())) {
            this.addTopLevelItem(topItem);
        } else {
            RevisionEvent.refresh(this.updatedTopItems, topItem.getId());
            this.updatedTopItems.add(topItem);
        }
    }

    public static boolean containsId(Collection collection, StreamItemIdAndRevision needle) {
        return RevisionEvent.findById((Collection)collection, (StreamItemIdAndRevision)needle) != null;
    }

    /**
     * Returns the first element whose getId equals id, or null when none does; elements must
     * implement HasStreamItemId.
     */
    private static HasStreamItemId findById(Collection collection, StreamItemIdAndRevision id) {
        HasStreamItemId n;
        Iterator iterator = collection.iterator();
        do {
            if (!iterator.hasNext()) return null;
        } while (!(n = (HasStreamItemId)iterator.next()).getId().equals((Object)id));
        return n;
    }

    @Override
    public final void clear() {
        // Only sets locked: the sets stay as they are and frozen does not change, so the top-level
        // mutators and removeItem still work.
        this.locked = true;
    }

    @Override
    public final String toString() {
        // Renders the revision header, then the dump2 output one indent deeper, into a string.
        StringWriter sw = new StringWriter();
        IndentingPrinter printer = new IndentingPrinter(sw);
        printer.println("Revision #" + this.revisionNumber);
        printer.increaseIndent();
        this.dump2(printer);
        return sw.toString();
    }
}

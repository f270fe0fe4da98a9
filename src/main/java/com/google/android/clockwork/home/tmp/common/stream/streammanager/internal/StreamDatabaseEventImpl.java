/*
 * Accumulates the diff that one stream database operation produces at one revision. It tracks
 * created, updated, removed, dismissed and suppressed items, changes to top-level items and unread
 * marks, and alert state. The record methods fold successive changes together, so an earlier entry
 * for the same ID is replaced or cancelled. Mutability ends in two stages. lockRepositoryDiffs
 * makes the item-level record methods and setTotalItemCount throw, while the top-level and unread
 * record methods keep working until freeze. freeze swaps each public set for an ImmutableSet.
 * Getters hand back the frozen set directly, or a fresh immutable copy before freezing.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.libraries.wear.wcs.contract.notification.HasStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.IndentingPrinter;

/**
 * Describes a change to the stream database, including the state of the resulting stream.
 */
public final class StreamDatabaseEventImpl implements StreamDatabaseEvent {

  /**
   * The revision the runners must claim before the operation runs. It is also stored as the
   * executor's last synced revision.
   */
  public final long revision;
  public final int opType;
  private boolean locked;
  private int totalItemCount;
  /**
   * These sets are plain HashSets until freeze replaces each with an ImmutableSet. The frozen
   * getters rely on that replacement when they cast.
   */
  public Set removedItems = new HashSet();
  public Set dismissedItems = new HashSet();
  public Set createdItems = new HashSet();
  public Set updatedItems = new HashSet();
  /**
   * Holds items whose hidden status is not NOT_HIDDEN. freeze does not copy it, so it stays a
   * HashSet; the locked checks keep it from changing after locking.
   */
  private final Set suppressedItems = new HashSet<>();

  public boolean reordered;
  public Set removedTopLevelItems = new HashSet();
  public Set createdTopLevelItems = new HashSet();
  public Set updatedTopLevelItems = new HashSet();
  public Set newlyMarkedUnreadItems = new HashSet();
  public Set newlyUnmarkedUnreadItems = new HashSet();
  /**
   * Must be non-null before freeze, which throws IllegalStateException otherwise.
   */
  public ImmutableList orderedTopLevelItemIds = null;
  public boolean firstItemUnread;
  public int numUnreadItems;
  public Long lastUnpinnedRevision;
  public StreamAlertData alertingData;
  public StreamItemIdAndRevision deferredItemId;
  public Long revisionOfDeferredItem;

  public boolean frozen;

  public StreamDatabaseEventImpl(long revision, int opType) {
    this.revision = revision;
    this.opType = opType;
  }

  private static void dumpItemIds(IndentingPrintWriter pw,
      String what, Collection<StreamItemIdAndRevision> ids) {
    // An empty collection prints nothing, not even its heading, so an absent section in a dump
    // means the set was empty.
    if (ids.isEmpty()) {
      return;
    }
    pw.println(what);
    pw.increaseIndent();
    for (StreamItemIdAndRevision id : ids) {
      pw.println(id.toString());
    }
    pw.decreaseIndent();
  }

  private static void dumpItems(IndentingPrintWriter pw,
      String what, Collection<? extends HasStreamItemId> ids) {
    if (ids.isEmpty()) {
      return;
    }
    pw.println(what);
    pw.increaseIndent();
    for (HasStreamItemId it : ids) {
      pw.println(it.getId().toString());
    }
    pw.decreaseIndent();
  }

  /**
   * Removes the item with the given ID from a set, if there is one.
   */
  public static void removeItemWithId(Set<? extends HasStreamItemId> coll,
                                      StreamItemIdAndRevision itemId) {
    // Lookup is by ID, so only the first item found with that ID is removed, even if other objects
    // share it.
    HasStreamItemId item = getItemWithId(coll, itemId);
    if (item != null) {
      coll.remove(item);
    }
  }

  public ImmutableSet<StreamItem> createdItems(boolean includeSuppressed) {
    // Suppressed items are removed by object equality, not by ID, so only the exact hidden object
    // recorded is filtered out.
    if (!includeSuppressed) {
      Set set = new HashSet(createdItems);
      set.removeAll(suppressedItems);
      return ImmutableSet.copyOf(set);
    }
    // The cast is valid only because freeze replaced the field with an ImmutableSet.
    if (frozen) {
      return (ImmutableSet) createdItems;
    }
    return ImmutableSet.copyOf(createdItems);
  }

  @Override
  public ImmutableSet<TopLevelStreamItem> createdTopLevelItems() {
    return frozen ? (ImmutableSet) createdTopLevelItems
        : ImmutableSet.copyOf(createdTopLevelItems);
  }

  public void dump(IndentingPrintWriter pw) {
    pw.println("Total items: " + totalItemCount);

    dumpItems(pw, "New items:", createdItems);

    if (!updatedItems.isEmpty()) {
      pw.println("Updated items:");
      pw.increaseIndent();
      for (StreamItem it : (Set<StreamItem>) updatedItems) {
        pw.println(it.getId().toString());
        pw.increaseIndent();
        // A null change log means there is no history to print for the item.
        if (it.getData().getChangeLog() == null) {
          pw.println("history: (new item or history disabled)");
        } else {
          // The change log prints through the contract printer, over the same writer.
          IndentingPrinter printer = new IndentingPrinter(pw.writer);
          it.getData().getChangeLog().dump(printer, revision);
          printer.flush();
        }
        pw.decreaseIndent();
      }
      pw.decreaseIndent();
    }

    dumpItemIds(pw, "Removed items:", removedItems);
    dumpItems(pw, "Dismissed items:", dismissedItems);

    pw.println("** Platform diffs:");
    pw.increaseIndent();

    // The "Top items" header appears only once ordering is known, but the indent after it applies
    // either way.
    if (orderedTopLevelItemIds != null) {
      int topItems = orderedTopLevelItemIds.size();
      pw.println("Top items (" + topItems + " total)");
    }
    pw.increaseIndent();
    pw.println("Reordered: " + (reordered == true ? "yes" : "no"));
    dumpItems(pw, "New:", createdTopLevelItems);
    dumpItems(pw, "Updated:", updatedTopLevelItems);
    dumpItemIds(pw, "Removed:", removedTopLevelItems);
    pw.decreaseIndent();

    pw.println("Unread items (" + numUnreadItems + " total)");
    pw.increaseIndent();
    pw.println("First item unread: " + (firstItemUnread == true ? "yes" : "no"));
    dumpItemIds(pw, "Newly marked:", newlyMarkedUnreadItems);
    dumpItemIds(pw, "Newly unmarked:", newlyUnmarkedUnreadItems);
    pw.decreaseIndent();

    pw.printPair("Last unpinned revision changed", lastUnpinnedRevision);
    pw.println();

    if (alertingData != null) {
      String id = String.valueOf(alertingData.getAlertingItem().getId());
      pw.println(new StringBuilder(20 + String.valueOf(id).length()).append("Currently alerting: ").append(id).toString());
    }
    if (deferredItemId != null) {
      String valueOf = String.valueOf(deferredItemId);
      String valueOf2 = String.valueOf(revisionOfDeferredItem);
      pw.println(new StringBuilder(((42 + String.valueOf(valueOf).length()) + String.valueOf(valueOf2).length())).append("From attempt to flush pending alert: ").append(valueOf).append(" (r#").append(valueOf2).append(")").toString());
    }

    // Closes the indent opened under the "Platform diffs" heading.
    pw.decreaseIndent();
  }

  public void freeze() {
    // A second freeze does nothing, so the runners and other callers may freeze the same event
    // more than once.
    if (frozen) {
      return;
    }

    if (orderedTopLevelItemIds == null) {
      throw new IllegalStateException("Attempted to freeze watch event without ordered items set");
    }

    // Freezing also locks, so the item-level record methods throw afterwards as well as the
    // frozen-checked ones.
    lockRepositoryDiffs();

    removedItems = ImmutableSet.copyOf(removedItems);
    dismissedItems = ImmutableSet.copyOf(dismissedItems);
    createdItems = ImmutableSet.copyOf(createdItems);
    updatedItems = ImmutableSet.copyOf(updatedItems);
    removedTopLevelItems = ImmutableSet.copyOf(removedTopLevelItems);
    createdTopLevelItems = ImmutableSet.copyOf(createdTopLevelItems);
    updatedTopLevelItems = ImmutableSet.copyOf(updatedTopLevelItems);
    newlyMarkedUnreadItems = ImmutableSet.copyOf(newlyMarkedUnreadItems);
    newlyUnmarkedUnreadItems = ImmutableSet.copyOf(newlyUnmarkedUnreadItems);
    frozen = true;
  }

  public ImmutableSet<StreamItemIdAndRevision> newlyUnmarkedUnreadItems() {
    return frozen ? (ImmutableSet) newlyUnmarkedUnreadItems
        : ImmutableSet.copyOf(newlyUnmarkedUnreadItems);
  }

  public void recordItemCreated(StreamItem it) {
    if (locked) {
      throw new IllegalStateException("Attempted to mutate an event's locked base data");
    }
    StreamItemIdAndRevision id = it.getId();
    // Creating an ID that is already updated goes through recordItemUpdated, which swaps in the
    // new object. For example, if A is updated and then created, A stays in updatedItems holding
    // the newer object.
    if (containsItemWithId(updatedItems, id)) {
      recordItemUpdated(it);
    } else if (containsItemWithId(createdItems, id)) {
      removeItemWithId(createdItems, id);
      createdItems.add(it);
    } else {
      createdItems.add(it);
    }

    // Suppression is re-evaluated for each creation: the old entry is dropped by ID and re-added
    // only if the new object is hidden.
    removeItemWithId(suppressedItems, id);
    if (it.getData().getHiddenStatus() != HiddenReason.NOT_HIDDEN) {
      suppressedItems.add(it);
    }
  }

  public void recordItemRemoved(StreamItemIdAndRevision itemId) {
    if (locked) {
      throw new IllegalStateException("Attempted to mutate an event's locked base data");
    }
    // A removal cancels a creation in the same event. If X is created and then removed, X ends up
    // in neither createdItems nor removedItems.
    if (!containsItemWithId(createdItems, itemId)) {
      removedItems.add(itemId);
    }
    removeItemWithId(createdItems, itemId);
    removeItemWithId(updatedItems, itemId);
    removeItemWithId(suppressedItems, itemId);
  }

  public void recordItemUnmarkedAsUnread(StreamItemIdAndRevision itemId) {
    if (frozen) {
      throw new IllegalStateException("Attempted to mutate a frozen event");
    }

    // Unmarking cancels a pending mark in this event. If there was no pending mark, the ID is
    // recorded as newly unmarked.
    if (!newlyMarkedUnreadItems.remove(itemId)) {
      newlyUnmarkedUnreadItems.add(itemId);
    }
  }

  public void recordItemUpdated(StreamItem it) {
    if (locked) {
      throw new IllegalStateException("Attempted to mutate an event's locked base data");
    }
    if (containsItemWithId(createdItems, it.getId())) {
      removeItemWithId(createdItems, it.getId());
      createdItems.add(it);
    } else if (removedItems.contains(it.getId())) {
      recordItemCreated(it);
    } else {
      removeItemWithId(updatedItems, it.getId());
      updatedItems.add(it);
    }

    // A visible update clears suppression for the ID, while a hidden update adds this object to
    // the suppressed set.
    if (it.getData().getHiddenStatus() == HiddenReason.NOT_HIDDEN) {
      removeItemWithId(suppressedItems, it.getId());
    } else {
      suppressedItems.add(it);
    }
  }

  public void recordTopLevelItemCreated(TopLevelStreamItem item) {
    if (frozen) {
      throw new IllegalStateException("Attempted to mutate a frozen event");
    }

    StreamItemIdAndRevision id = item.getId();
    if (containsItemWithId(updatedTopLevelItems, id)) {
      recordTopLevelItemUpdated(item);
    } else if (containsItemWithId(createdTopLevelItems, id)) {
      removeItemWithId(createdTopLevelItems, id);
      createdTopLevelItems.add(item);
    } else {
      createdTopLevelItems.add(item);
      // A top-level item created in this event is dropped from the newly-marked-unread IDs.
      newlyMarkedUnreadItems.remove(id);
    }
  }

  public void recordTopLevelItemUpdated(TopLevelStreamItem it) {
    if (frozen) {
      throw new IllegalStateException("Attempted to mutate a frozen event");
    }

    if (containsItemWithId(createdTopLevelItems, it.getId())) {
      removeItemWithId(createdTopLevelItems, it.getId());
      createdTopLevelItems.add(it);
    } else if (removedTopLevelItems.contains(it.getId())) {
      // As at item level, an update after a removal is handled as a creation.
      recordTopLevelItemCreated(it);
    } else {
      removeItemWithId(updatedTopLevelItems, it.getId());
      updatedTopLevelItems.add(it);
    }
  }

  public ImmutableSet<StreamItemIdAndRevision> removedItems(boolean includeSuppressed) {
    // Unlike the created and updated getters, including suppressed items here adds their IDs to
    // the removed items. For example, removed {A} with suppressed item B returns {A, B's ID}.
    if (includeSuppressed) {
      Set copy = new HashSet(removedItems);
      Iterator it = suppressedItems.iterator();
      while (it.hasNext()) {
        StreamItem item = (StreamItem) it.next();
        copy.add(item.getId());
      }
      return ImmutableSet.copyOf(copy);
    }
    return frozen ? (ImmutableSet) removedItems
        : ImmutableSet.copyOf(removedItems);
  }

  @Override
  public ImmutableSet<StreamItemIdAndRevision> removedTopLevelItems() {
    return frozen ? (ImmutableSet) removedTopLevelItems
        : ImmutableSet.copyOf(removedTopLevelItems);
  }

  public ImmutableSet<StreamItem> updatedItems(boolean includeSuppressed) {
    if (!includeSuppressed) {
      Set set = new HashSet(updatedItems);
      set.removeAll(suppressedItems);
      return ImmutableSet.copyOf(set);
    }
    if (frozen) {
      return (ImmutableSet) updatedItems;
    }
    return ImmutableSet.copyOf(updatedItems);
  }

  public ImmutableSet<TopLevelStreamItem> updatedTopLevelItems() {
    return frozen ? (ImmutableSet) updatedTopLevelItems
        : ImmutableSet.copyOf(updatedTopLevelItems);
  }

  /**
   * Checks if any items in a collection have a given item ID.
   */
  public static boolean containsItemWithId(
      Collection<? extends HasStreamItemId> coll, StreamItemIdAndRevision itemId) {
    return getItemWithId(coll, itemId) != null;
  }

  /** Returns the item with the given ID in a collection, if it is there. */
  private static HasStreamItemId getItemWithId(
      Collection<? extends HasStreamItemId> coll, StreamItemIdAndRevision itemId) {
    // This is a linear scan, so each record call costs time in proportion to the size of the set
    // it searches.
    for (HasStreamItemId it : coll) {
      if (it.getId().equals(itemId)) {
        return it;
      }
    }
    return null;
  }

  @Override
  public void lockRepositoryDiffs() {
    // Locking is one-way, because nothing here clears the flag.
    locked = true;
  }

  public void setTotalItemCount(int totalItemCount) {
    if (locked) {
      throw new IllegalStateException("Attempted to mutate an event's locked base data");
    }
    this.totalItemCount = totalItemCount;
  }

  public String toString() {
    StringWriter sw = new StringWriter();
    // The writer indents by two spaces, and dump's output sits one level under the revision
    // header.
    IndentingPrintWriter pw = new IndentingPrintWriter(sw, "  ");
    pw.println("Revision #" + revision);
    pw.increaseIndent();
    dump(pw);
    return sw.toString();
  }
}

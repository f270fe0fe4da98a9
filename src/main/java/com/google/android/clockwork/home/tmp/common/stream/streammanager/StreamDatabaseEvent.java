/*
 * Declares a change log for one transaction. StreamDatabase fills it through the record methods as
 * it adds, updates and removes items. Readers then query it for the created, updated and removed
 * items and top-level items, and for items newly unmarked as unread.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.collect.ImmutableSet;

/** Represents database operations that occurred within a specific transaction. */
public interface StreamDatabaseEvent {
  ImmutableSet<StreamItem> createdItems(boolean freeze);

  ImmutableSet<StreamItem> updatedItems(boolean freeze);

  ImmutableSet<StreamItemIdAndRevision> removedItems(boolean freeze);

  ImmutableSet<StreamItemIdAndRevision> newlyUnmarkedUnreadItems();

  ImmutableSet<TopLevelStreamItem> createdTopLevelItems();

  ImmutableSet<TopLevelStreamItem> updatedTopLevelItems();

  ImmutableSet<StreamItemIdAndRevision> removedTopLevelItems();

  void freeze();

  void dump(IndentingPrintWriter writer);

  void setTotalItemCount(int totalItemCount);

  /** Forbids any further repository diffs from being added to this log. */
  void lockRepositoryDiffs();

  /**
   * StreamDatabase calls this from addOrUpdate when no stored version of the item was found.
   */
  void recordItemCreated(StreamItem item);

  /**
   * Called when addOrUpdate replaces a stored version, and when dismiss stores the hidden copy of
   * a collected-notification item.
   */
  void recordItemUpdated(StreamItem item);

  void recordItemUnmarkedAsUnread(StreamItemIdAndRevision itemId);

  /**
   * StreamDatabase calls this only from remove, after it writes the removal log entry and drops
   * the map entry.
   */
  void recordItemRemoved(StreamItemIdAndRevision itemId);

  void recordTopLevelItemCreated(TopLevelStreamItem item);

  void recordTopLevelItemUpdated(TopLevelStreamItem item);
}

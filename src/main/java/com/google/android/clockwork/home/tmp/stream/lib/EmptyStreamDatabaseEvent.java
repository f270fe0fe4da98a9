/*
 * Implements StreamDatabaseEvent with no state. Every record and setter method throws away its
 * argument, and dump writes nothing. Code that needs an event object, but has no repository
 * changes to report, can pass an instance without keeping any bookkeeping.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.collect.ImmutableSet;

/** A {@link StreamDatabaseEvent} with no operations. */
public final class EmptyStreamDatabaseEvent implements StreamDatabaseEvent {

  /**
   * Locking and freezing have no effect because there is no recorded data to protect or make
   * immutable.
   */
  @Override
  public void lockRepositoryDiffs() {}

  @Override
  public void freeze() {}

  /**
   * None of the record methods store anything, so later calls to the query methods cannot show
   * items passed here.
   */
  @Override
  public void recordItemCreated(StreamItem item) {}

  @Override
  public void recordItemUpdated(StreamItem item) {}

  @Override
  public void recordTopLevelItemCreated(TopLevelStreamItem item) {}

  @Override
  public void recordTopLevelItemUpdated(TopLevelStreamItem item) {}

  @Override
  public void recordItemRemoved(StreamItemIdAndRevision itemId) {}

  @Override
  public void recordItemUnmarkedAsUnread(StreamItemIdAndRevision streamItem) {}

  /**
   * The count is dropped and there is no field to hold it.
   */
  @Override
  public void setTotalItemCount(int totalItemCount) {}

  @Override
  public ImmutableSet<StreamItem> createdItems(boolean includeSuppressed) {
    throw null;
  }

  @Override
  public ImmutableSet<StreamItem> updatedItems(boolean includeSuppressed) {
    throw null;
  }

  @Override
  public ImmutableSet<StreamItemIdAndRevision> removedItems(boolean includeSuppressed) {
    throw null;
  }

  @Override
  public ImmutableSet<StreamItemIdAndRevision> newlyUnmarkedUnreadItems() {
    throw null;
  }

  @Override
  public ImmutableSet<TopLevelStreamItem> createdTopLevelItems() {
    throw null;
  }

  @Override
  public ImmutableSet<TopLevelStreamItem> updatedTopLevelItems() {
    throw null;
  }

  @Override
  public ImmutableSet<StreamItemIdAndRevision> removedTopLevelItems() {
    throw null;
  }

  /**
   * Adds no output, so a dump of this event leaves the writer exactly as it was.
   */
  @Override
  public void dump(IndentingPrintWriter writer) {}
}

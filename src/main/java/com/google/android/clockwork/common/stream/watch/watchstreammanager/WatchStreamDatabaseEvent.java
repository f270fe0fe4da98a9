package com.google.android.clockwork.common.stream.watch.watchstreammanager;

import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseEvent;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

/**
 * Describes one change to the watch stream database. It lists the created, updated and removed
 * top-level items, the resulting order, and which items became or stopped being unread.
 */
public interface WatchStreamDatabaseEvent extends StreamDatabaseEvent {
  ImmutableSet createdTopLevelItems();

  ImmutableSet updatedTopLevelItems();

  ImmutableSet removedTopLevelItems();

  ImmutableList orderedTopLevelItemIds();

  ImmutableSet newlyMarkedUnreadItems();

  ImmutableSet newlyUnmarkedUnreadItems();

  StreamAlertData getNewAlertData();

  boolean isReordered();

  /**
   * Get the number of unread items.
   */
  int numUnreadItems();

  /**
   * Checks if the first top-level item should be counted as unread.
   */
  boolean isFirstItemUnread();
}

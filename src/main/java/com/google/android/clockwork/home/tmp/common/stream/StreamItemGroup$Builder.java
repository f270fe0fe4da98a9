/*
 * Builds a mutable StreamItemGroup, either empty for an id or copied from an existing group.
 * Members can be removed by id, and build promotes a group-summary child when no summary is set,
 * then freezes the children into an ImmutableList.
 */
package com.google.android.clockwork.home.tmp.common.stream;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/** Builder for {@link StreamItemGroup} instances. */
public final class StreamItemGroup$Builder {
  public final StreamItemGroupId id;
  public final List<StreamItem> children;
  public StreamItem summary;

  public StreamItemGroup$Builder(StreamItemGroupId id) {
    this.id = id;
    children = new ArrayList<>();
    summary = null;
  }

  /**
   * The children are copied into a new ArrayList, so edits here leave the source group's immutable
   * list unchanged.
   */
  public StreamItemGroup$Builder(StreamItemGroup group) {
    this.id = group.id;
    this.children = new ArrayList<>(group.children);
    this.summary = group.summary;
  }

  public final boolean isEmpty() {
    return summary == null && children.isEmpty();
  }

  /**
   * Clears the summary if its id matches, and removes every child with that id, including
   * duplicates.
   */
  public final void removeMember(StreamItemIdAndRevision id) {
    if (summary != null && id.equals(summary.getId())) {
      summary = null;
    }
    // Matches are collected first and removed afterwards, because removing while iterating the
    // list would throw ConcurrentModificationException.
    List<StreamItem> toRemove = new ArrayList<>();
    for (StreamItem streamItem : children) {
      if (streamItem.getId().equals(id)) {
        toRemove.add(streamItem);
      }
    }
    children.removeAll(toRemove);
  }

  public final StreamItemGroup build() {
    // Without a summary, promote the first child marked as group summary.
    if (summary == null) {
      for (StreamItem streamItem : children) {
        if (streamItem.getData().isGroupSummary()) {
          removeMember(streamItem.getId());
          summary = streamItem;
          // The break is needed because removeMember has just changed children during this loop.
          break;
        }
      }
    }
    // If neither a summary nor any children remain, the StreamItemGroup constructor throws
    // IllegalArgumentException.
    return new StreamItemGroup(id, summary, ImmutableList.copyOf(children));
  }
}

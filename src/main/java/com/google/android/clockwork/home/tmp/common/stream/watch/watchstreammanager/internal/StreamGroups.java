package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.home.tmp.common.stream.StreamItemGroup;
import com.google.android.clockwork.home.tmp.common.stream.StreamItemGroup$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.HashMap;
import java.util.List;

/** Describes the grouping of stream items. */
public final class StreamGroups {
  /**
   * Maps each group id to its group. Every id stored in groupAssignments must have an entry here,
   * because remove looks the group up without a null check.
   */
  public final SimpleArrayMap<StreamItemGroupId, StreamItemGroup> groups;
  /**
   * Maps each grouped item to the id of its group; items that are not in any group are not keys
   * here.
   */
  public final SimpleArrayMap<StreamItemIdAndRevision, StreamItemGroupId> groupAssignments;
  public final HashMap<StreamItemIdAndRevision, StreamItem> unaffiliatedItems;

  /** Constructs an empty StreamGroups instance. */
  public StreamGroups() {
    groups = new SimpleArrayMap<>();
    groupAssignments = new SimpleArrayMap<>();
    unaffiliatedItems = new HashMap<>();
  }

  /** Constructs a copy of the given StreamGroups instance. */
  public StreamGroups(StreamGroups other) {
    // Copies only the maps, so adding or removing entries in one instance leaves the other
    // unchanged; keys and values are shared.
    groups = new SimpleArrayMap<>(other.groups);
    groupAssignments = new SimpleArrayMap<>(other.groupAssignments);
    unaffiliatedItems = new HashMap<>(other.unaffiliatedItems);
  }

  /** Returns the group identified by the given id, if it exists. */
  public StreamItemGroup getGroup(StreamItemGroupId id) {
    return groups.get(id);
  }

  /** Returns the {@link StreamItemGroup} that the given item belongs to, if any. */
  public StreamItemGroup getGroupWithMember(StreamItemIdAndRevision idRev) {
    // An item with no assignment yields null, as does an assigned id that has no group.
    StreamItemGroupId id = groupAssignments.get(idRev);
    if (id == null) {
      return null;
    }
    return getGroup(id);
  }

  /**
   * Removes the item with the given id from the grouping. Deletes the group the given item
   * belongs to if it is the last member.
   */
  public final void remove(StreamItemIdAndRevision idRev) {
    // Read the group id before the assignment is removed, since it is needed afterwards. An
    // unknown idRev changes nothing.
    StreamItemGroupId groupId = groupAssignments.get(idRev);
    groupAssignments.remove(idRev);
    unaffiliatedItems.remove(idRev);
    if (groupId != null) {
      StreamItemGroup$Builder updatedGroup = groups.get(groupId).toBuilder();
      updatedGroup.removeMember(idRev);
      // A group left with no members is dropped rather than stored empty.
      if (updatedGroup.isEmpty()) {
        groups.remove(groupId);
      } else {
        groups.put(groupId, updatedGroup.build());
      }
      if (!updatedGroup.isEmpty()) {
        updatedGroup.build();
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("[StreamGroups]\n");
    sb.append("  Unaffiliated items: (").append(unaffiliatedItems.size()).append(")\n");

    for (StreamItemIdAndRevision idRev : unaffiliatedItems.keySet()) {
      sb.append("    - ").append(idRev).append("\n");
    }
    for (int i = 0; i < groups.size(); i++) {
      StreamItemGroup group = groups.valueAt(i);
      sb.append("  StreamItemGroup[").append(group.id).append("]\n");
      // The summary is printed in parentheses to tell it apart from the children listed below it.
      if (group.summary != null) {
        sb.append("    - (").append(group.summary.getId()).append(")\n");
      }
      for (StreamItem item : (List<StreamItem>) group.children) {
        sb.append("    - ").append(item.getId()).append("\n");
      }
    }
    return sb.toString();
  }
}

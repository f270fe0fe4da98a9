package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemGroup;

import java.util.Set;

/**
 * Helpers for collecting the ids of top-level stream items.
 */
public final class TopLevelItemFilter {
  /**
   * Adds every element of setA that is not in setB to outSet; neither input is changed, and
   * elements already in outSet stay once.
   */
  public static void addItemsInSetDifference(Set setA, Set setB, Set outSet) {
    for (Object element : setA) {
      if (!setB.contains(element)) {
        outSet.add(element);
      }
    }
  }

  /**
   * Children take precedence; with children the summary id is never added, and with neither
   * nothing is added.
   */
  static void addTopLevelItemsFromGroup(StreamItemGroup group, Set set) {
    boolean hasChildren = !group.children.isEmpty();
    // A group without children is represented by its summary.
    if (!hasChildren && group.summary != null) {
      set.add(group.summary.mId);
    }
    for (Object streamItem : group.children) {
      set.add(((StreamItem) streamItem).mId);
    }
  }
}

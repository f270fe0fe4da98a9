package com.google.android.clockwork.home.tmp.common.stream;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;

/**
 * A higher-level abstraction of a set of {@link StreamItem}s, that is, a collection of StreamItems
 * and a special {@link StreamItem} that acts as a summary of the group.
 */
public final class StreamItemGroup {
  public final StreamItemGroupId id;
  public final ImmutableList<StreamItem> children;
  public final StreamItem summary;

  /**
   * children must be non-null; the list is stored as given.
   */
  public StreamItemGroup(StreamItemGroupId id, StreamItem summary, ImmutableList<StreamItem> children) {
    this.id = id;
    // A group needs a summary or at least one child; a group with neither is rejected.
    if (summary == null && children.isEmpty()) {
      throw new IllegalArgumentException("Stream item groups must have at least one member");
    }
    this.children = children;
    this.summary = summary;
    if (summary == null) {
      StreamItem firstChild = children.get(0);
    }
  }

  public final StreamItemGroup$Builder toBuilder() {
    return new StreamItemGroup$Builder(this);
  }

  @Override
  public final String toString() {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.add("id", id);
    // Shows only whether a summary exists and the child count, never the items themselves.
    helper.add("hasSummary", summary != null);
    helper.add("numChildren", children.size());
    return helper.toString();
  }
}

/*
 * Immutable group of stream items under one group id, made of an optional summary plus ordered
 * children. The constructor rejects a group with neither. Changes go through toBuilder, and the
 * edited copy is rebuilt into a new group.
 */
package com.google.android.clockwork.common.stream;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;

public final class StreamItemGroup {
    public final ImmutableList children;
    public final StreamItemGroupId id;
    public final StreamItem summary;
    /**
     * This is the summary when one exists, else the first child; the constructor's member check
     * guarantees one of them is present.
     */
    private final StreamItem groupInfoProvider;

    StreamItemGroup(StreamItemGroupId groupId, StreamItem summary, ImmutableList children) {
        this.id = groupId;
        // Running this check before children.get(0) makes an empty group fail with
        // IllegalArgumentException rather than an index error.
        if (summary == null && children.isEmpty()) {
            throw new IllegalArgumentException("Stream item groups must have at least one member");
        }
        this.children = children;
        this.summary = summary;
        this.groupInfoProvider = this.summary == null ? (StreamItem) this.children.get(0) : this.summary;
    }

    public final StreamItemGroup$Builder toBuilder() {
        return new StreamItemGroup$Builder(this);
    }

    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this).add("id", this.id).add("hasSummary", this.summary != null).add("numChildren", this.children.size()).toString();
    }
}

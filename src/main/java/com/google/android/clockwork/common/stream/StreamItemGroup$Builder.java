/*
 * Mutable working copy of a StreamItemGroup. It starts either empty for an id or from an existing
 * group, is edited by removing members, and is then built. build fills in a missing summary from
 * the children before the group constructor requires at least one member.
 */
package com.google.android.clockwork.common.stream;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class StreamItemGroup$Builder {
    public final List children;
    public final StreamItemGroupId id;
    public StreamItem summary;

    public StreamItemGroup$Builder(StreamItemGroupId id) {
        this.id = id;
        this.children = new ArrayList();
        this.summary = null;
    }

    /**
     * The children are copied into a fresh ArrayList because the group's list is immutable and
     * removeMember edits this list in place.
     */
    StreamItemGroup$Builder(StreamItemGroup group) {
        this.id = group.id;
        this.children = new ArrayList(group.children);
        this.summary = group.summary;
    }

    /**
     * Matching uses the full revisioned id, so a member with the same id but a different revision
     * is kept. Matches are collected first and removed afterwards, which avoids changing the list
     * while iterating over it.
     */
    public final StreamItemGroup$Builder removeMember(StreamItemIdAndRevision idAndRevision) {
        if (this.summary != null && idAndRevision.equals(this.summary.id)) {
            this.summary = null;
        }
        List childrenToRemove = new ArrayList();
        for (StreamItem child : (List<StreamItem>) this.children) {
            if (child.id.equals(idAndRevision)) {
                childrenToRemove.add(child);
            }
        }
        this.children.removeAll(childrenToRemove);
        return this;
    }

    public final boolean isEmpty() {
        return this.summary == null && this.children.isEmpty();
    }

    /**
     * For example, children [A, S, B] with S flagged as group summary build with summary S and
     * children [A, B]. If nothing is flagged and the builder is empty, the group constructor
     * throws.
     */
    public final StreamItemGroup build() {
        // Without a summary, promote the first child flagged as group summary
        if (this.summary == null) {
            for (StreamItem child : (List<StreamItem>) this.children) {
                if (child.data.isGroupSummary()) {
                    removeMember(child.id);
                    this.summary = child;
                    // Stopping here matters because removeMember has just changed the list this
                    // loop is iterating.
                    break;
                }
            }
        }
        return new StreamItemGroup(this.id, this.summary, ImmutableList.copyOf(this.children));
    }
}

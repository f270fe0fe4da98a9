package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import android.support.v4.util.SimpleArrayMap;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemGroup;
import com.google.android.clockwork.common.stream.StreamItemGroup$Builder;
import com.google.android.clockwork.common.stream.StreamItemGroupId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;

import java.util.HashMap;

/**
 * The grouping of the watch stream's items: each group by its id, the group id of each grouped
 * item, and the items that belong to no group.
 */
public final class StreamGroups {
    public final SimpleArrayMap<StreamItemGroupId, StreamItemGroup> groups;
    public final SimpleArrayMap<StreamItemIdAndRevision, StreamItemGroupId> groupAssignments;
    public final HashMap<StreamItemIdAndRevision, StreamItem> unaffiliatedItems;

    public StreamGroups() {
        groups = new SimpleArrayMap<>();
        groupAssignments = new SimpleArrayMap<>();
        unaffiliatedItems = new HashMap<>();
    }

    /** Copies the maps; the groups and items in them are shared. */
    public StreamGroups(StreamGroups other) {
        groups = new SimpleArrayMap<>(other.groups);
        groupAssignments = new SimpleArrayMap<>(other.groupAssignments);
        unaffiliatedItems = new HashMap<>(other.unaffiliatedItems);
    }

    public StreamItemGroup getGroup(StreamItemGroupId id) {
        return groups.get(id);
    }

    /** Null when the item belongs to no group. */
    public StreamItemGroup getGroupWithMember(StreamItemIdAndRevision idAndRevision) {
        StreamItemGroupId id = groupAssignments.get(idAndRevision);
        return id == null ? null : getGroup(id);
    }

    /** Takes the item out of the grouping; a group left without members is dropped. */
    public void remove(StreamItemIdAndRevision idAndRevision) {
        StreamItemGroupId groupId = groupAssignments.remove(idAndRevision);
        unaffiliatedItems.remove(idAndRevision);
        if (groupId != null) {
            StreamItemGroup$Builder updatedGroup = groups.get(groupId).toBuilder();
            updatedGroup.removeMember(idAndRevision);
            if (updatedGroup.isEmpty()) {
                groups.remove(groupId);
            } else {
                groups.put(groupId, updatedGroup.build());
            }
        }
    }
}

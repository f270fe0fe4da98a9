/*
 * Indexes stream items by group, using three maps: group id to GroupEntry, item to group id, and
 * items that have no group. Lookups go from an item to its group id and then to the entry, and
 * removal updates all three maps together. The copy constructor copies the maps shallowly, so the
 * GroupEntry objects themselves are shared.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StreamGroups {
    public final ArrayMap itemToGroup;
    public final HashMap unaffiliated;
    public final ArrayMap groups;

    public StreamGroups() {
        this.groups = new ArrayMap();
        this.itemToGroup = new ArrayMap();
        this.unaffiliated = new HashMap();
    }

    public StreamGroups(StreamGroups other) {
        this.groups = new ArrayMap(other.groups);
        this.itemToGroup = new ArrayMap(other.itemToGroup);
        this.unaffiliated = new HashMap(other.unaffiliated);
    }

    public final GroupEntry findGroup(StreamItemIdAndRevision itemIdAndRevision) {
        // Returns null when the item has no group; a group id with no entry also gives null, from
        // getGroupById.
        StreamItemGroupId streamItemGroupId = (StreamItemGroupId)this.itemToGroup.get(itemIdAndRevision);
        if (streamItemGroupId == null) {
            return null;
        }
        return this.getGroupById(streamItemGroupId);
    }

    public final GroupEntry getGroupById(StreamItemGroupId groupId) {
        return (GroupEntry)this.groups.get(groupId);
    }

    public final void removeItem(StreamItemIdAndRevision itemIdAndRevision) {
        // The group id is read before the item's mappings are removed, because it is still needed
        // afterwards to edit that group.
        StreamItemGroupId groupId = (StreamItemGroupId)this.itemToGroup.get(itemIdAndRevision);
        this.itemToGroup.remove((Object)itemIdAndRevision);
        this.unaffiliated.remove((Object)itemIdAndRevision);
        if (groupId != null) {
            // The group is rebuilt without the item, and a group the editor reports as empty is
            // removed from the map instead of being stored empty. For example, when the editor
            // reports empty after the removal, the group id disappears entirely.
            GroupEditor editor = this.getGroupById(groupId).edit();
            editor.remove(itemIdAndRevision);
            if (editor.isEmpty()) {
                this.groups.remove(groupId);
            } else {
                this.groups.put(groupId, editor.build());
            }
            if (!editor.isEmpty()) {
                editor.build();
            }
        }
    }

    @Override
    public final String toString() {
        // Lists the unaffiliated item ids, then each group with its item ids, adding its summary
        // id in parentheses when present.
        StringBuilder builder = new StringBuilder();
        builder.append("[StreamGroups]\n");
        builder.append("  Unaffiliated items: (").append(this.unaffiliated.size()).append(")\n");
        Iterator<StreamItemIdAndRevision> iterator = this.unaffiliated.keySet().iterator();
        do {
            if (!iterator.hasNext()) break;
            StreamItemIdAndRevision streamItemIdAndRevision = iterator.next();
            builder.append("    - ").append(streamItemIdAndRevision).append("\n");
        } while (true);

        for (int i = 0; i < this.groups.size(); ++i) {
            GroupEntry groupEntry = (GroupEntry)this.groups.valueAt(i);
            builder.append("  StreamItemGroup[").append(groupEntry.groupId).append("]\n");
            if (groupEntry.summary != null) {
                builder.append("    - (").append(groupEntry.summary.getId()).append(")\n");
            }
            for (StreamItem streamItem : (List<StreamItem>) groupEntry.items) {
                builder.append("    - ").append(streamItem.getId()).append("\n");
            }
        }
        return builder.toString();
    }
}

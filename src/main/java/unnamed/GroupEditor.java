package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A mutable copy of a GroupEntry: set the summary, add or remove members, then build. */
public final class GroupEditor {
    public final StreamItemGroupId groupId;
    public StreamItem summary;
    public final List<StreamItem> children = new ArrayList<>();

    public GroupEditor(StreamItemGroupId groupId) {
        this.groupId = groupId;
    }

    /** Drops the summary or member with this id, if the group holds it. */
    public final void remove(StreamItemIdAndRevision id) {
        if (summary != null && summary.getId().equals(id)) {
            summary = null;
        }
        for (Iterator<StreamItem> it = children.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(id)) {
                it.remove();
            }
        }
    }

    public final boolean isEmpty() {
        return summary == null && children.isEmpty();
    }

    /** A group needs at least one member. */
    public final GroupEntry build() {
        if (isEmpty()) {
            throw new IllegalArgumentException("Stream item groups must have at least one member");
        }
        return new GroupEntry(groupId, summary, ImmutableList.copyOf(children));
    }
}

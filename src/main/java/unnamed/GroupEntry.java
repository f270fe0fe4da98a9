package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.common.collect.ImmutableList;

/**
 * One notification group in the stream index: its id, its summary item (the group's head, null
 * when no member is flagged as summary) and its other members in the order they were added.
 * Immutable; changes go through a GroupEditor.
 */
public final class GroupEntry {
    public final StreamItemGroupId groupId;
    public final StreamItem summary;
    /** The summary: the item that heads the group in the stream. */
    public final StreamItem head;
    public final ImmutableList<StreamItem> children;
    /** The members under the head, the same list as children. */
    public final ImmutableList<StreamItem> members;
    /** The items listed under the summary, the same list as children. */
    public final ImmutableList<StreamItem> items;

    GroupEntry(StreamItemGroupId groupId, StreamItem summary, ImmutableList<StreamItem> children) {
        this.groupId = groupId;
        this.summary = summary;
        this.head = summary;
        this.children = children;
        this.members = children;
        this.items = children;
    }

    /** An editor holding this group's id, summary and members. */
    public final GroupEditor toEditor() {
        GroupEditor editor = new GroupEditor(groupId);
        editor.summary = summary;
        editor.children.addAll(children);
        return editor;
    }

    public final GroupEditor edit() {
        return toEditor();
    }
}

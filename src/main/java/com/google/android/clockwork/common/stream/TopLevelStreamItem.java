package com.google.android.clockwork.common.stream;

import com.google.common.base.Preconditions;

/** A top level {@link StreamItem} together with its parent at the child's post time. */
public final class TopLevelStreamItem implements HasStreamItemId {

    /** The {@code StreamItem} to display. */
    public final StreamItem item;

    /** The parent of {@link #item} as it was when the child was posted; may be null. */
    public final StreamItem parentAtChildPostTime;

    /**
     * @param item {@link #item}
     * @param parentAtChildPostTime {@link #parentAtChildPostTime}
     */
    public TopLevelStreamItem(StreamItem item, StreamItem parentAtChildPostTime) {
        // item is required because getId reads its id; only the parent may be null.
        this.item = (StreamItem) Preconditions.checkNotNull(item);
        this.parentAtChildPostTime = parentAtChildPostTime;
    }

    /**
     * The id always comes from the item itself, never from its parent.
     */
    @Override
    public final StreamItemIdAndRevision getId() {
        return item.id;
    }
}

/*
 * Pairs a revisioned id with its data, and both must be non-null or the constructor throws
 * NullPointerException with the given message. It also derives the revision-free id once at
 * construction. toString renders as "StreamItem(<id>,<data>)".
 */
package com.google.android.clockwork.common.stream;

import com.google.common.base.Preconditions;

public final class StreamItem implements HasStreamItemId {
    public final StreamItemData data;
    public final StreamItemIdAndRevision id;
    /** The item's id without its revision, the key the stream's maps and sets use. */
    public final StreamItemId mId;

    public StreamItem(StreamItemIdAndRevision id, StreamItemData data) {
        this.id = (StreamItemIdAndRevision) Preconditions.checkNotNull(id, "id must not be null");
        this.data = (StreamItemData) Preconditions.checkNotNull(data, "data must not be null");
        // Computed once here, after the null check on id, so readers never call toStreamItemId
        // themselves.
        this.mId = this.id.toStreamItemId();
    }

    @Override
    public final StreamItemIdAndRevision getId() {
        return this.id;
    }

    @Override
    public final String toString() {
        String stringForm = String.valueOf(this.id);
        // The 13 is the length of the fixed text: 11 for "StreamItem(", one comma and one closing
        // parenthesis. It only presizes the builder.
        return new StringBuilder((String.valueOf(stringForm).length() + 13) + String.valueOf(this.data).length()).append("StreamItem(").append(stringForm).append(",").append(String.valueOf(this.data)).append(")").toString();
    }
}

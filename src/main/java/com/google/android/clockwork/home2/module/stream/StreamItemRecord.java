package com.google.android.clockwork.home2.module.stream;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;

public final class StreamItemRecord {
    public final StreamItemId id;
    /**
     * True if the item is alerting.
     */
    public boolean alerting;
    /**
     * General metadata about this stream item.
     */
    public final StreamItemMetadata mMetadata;
    /**
     * The latest StreamItem for this record.
     */
    public StreamItem streamItem;

    /**
     * id and metadata are fixed from this first item. The streamItem field is not set here and
     * stays null until assigned.
     */
    public StreamItemRecord(final StreamItem streamItem) {
        this.alerting = false;
        id = streamItem.id.toStreamItemId();
        mMetadata = new StreamItemMetadata(streamItem);
    }

    @Override
    public String toString() {
        return String.format("StreamItemRecord[id=%s metadata=%s",
                id.toString(), mMetadata.toString());
    }
}

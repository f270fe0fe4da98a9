/*
 * Pairs the latest StreamItem with a StreamItemMetadata that lasts as long as the record. The
 * constructor creates the metadata from the item's id, then delegates to updateStreamItem.
 * updateStreamItem accepts only items with that same id, and recomputes the always-peek and
 * ongoing flags from the new data. It logs only the flags that flip.
 */
package com.google.android.clockwork.home.stream;

import android.os.Bundle;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.stream.HasStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/**
 * A record of stream item.
 */
public final class StreamItemRecord implements HasStreamItemId {

    public StreamItem streamItem;

    /**
     * Keeps track of metadata relevant to the stream items.
     */
    public final StreamItemMetadata metadata;

    public StreamItemRecord(StreamItem streamItem, CommonFeatureFlags commonFeatureFlags) {
        // The metadata must exist first, because updateStreamItem checks the id against it and
        // logs into its dumper. The first call always passes, since both ids come from the same
        // item.
        this.metadata = new StreamItemMetadata(streamItem.id);
        updateStreamItem(streamItem, commonFeatureFlags);
    }

    @Override
    public StreamItemIdAndRevision getId() {
        return streamItem.id;
    }

    @Override
    public String toString() {
        return String.format("StreamItemRecord[mId=%s metadata=%s", streamItem.id.toString(),
                metadata.toString());
    }

    public void updateStreamItem(StreamItem newItem, CommonFeatureFlags commonFeatureFlags) {
        StreamItemMetadata metadata = this.metadata;
        // An item with any other id throws, so one record never takes over another item's
        // metadata.
        if (!newItem.id.equals(metadata.id)) {
            String msg = "Attempted to update StreamItemMetadata with mismatched item: "
                    + newItem.id
                    + " instead of "
                    + metadata.id;
            throw new IllegalArgumentException(msg);
        }
        this.streamItem = newItem;

        metadata.dumper.log(StreamItemMetadata$LogEvents.UPDATE_FROM_STREAM_ITEM);

        StreamletLogFactory streamletLog =
                newItem.data
                        .getMainPage();
        // A missing main page or display bundle leaves shouldAlwaysHideyPeek false.
        Bundle displayBundle = streamletLog != null ?
                streamletLog.customDisplayBundle : null;

        boolean oldShouldAlwaysHideyPeek = metadata.shouldAlwaysHideyPeek;
        metadata.shouldAlwaysHideyPeek =
                displayBundle != null && displayBundle.getBoolean("can_peek", false);
        // A repeated update with the same value adds no event to the log.
        if (oldShouldAlwaysHideyPeek != metadata.shouldAlwaysHideyPeek) {
            metadata.dumper.log(metadata.shouldAlwaysHideyPeek
                    ? StreamItemMetadata$LogEvents.SET_ALWAYS_PEEK
                    : StreamItemMetadata$LogEvents.UNSET_ALWAYS_PEEK);
        }

        boolean oldOngoing = metadata.ongoing;
        // With the ongoing-rank-normally flag on, ongoing stays false even for ongoing items. With
        // the flag off, an ongoing item gives true.
        metadata.ongoing = !commonFeatureFlags.isOngoingRankNormallyEnabled()
                && newItem.data.isOngoing();
        if (oldOngoing != metadata.ongoing) {
            metadata.dumper.log(metadata.ongoing ? StreamItemMetadata$LogEvents.SET_ONGOING
                    : StreamItemMetadata$LogEvents.UNSET_ONGOING);
        }
    }

}

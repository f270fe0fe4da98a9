/*
 * Pairs a StreamItem with the StreamItemMetadata that tracks its preview and peek state, and keeps
 * the metadata's always-peek and ongoing flags in step with each new version of the item. The
 * constructor builds the metadata from the item's id and then passes the item through
 * updateStreamItem, which is the only place the held item is replaced. Each accepted update logs
 * UPDATE_FROM_STREAM_ITEM to the metadata's dumper, plus a set or unset event whenever one of the
 * two derived flags changes.
 */
package com.google.android.clockwork.home.module.stream;

import android.os.Bundle;

import com.google.android.clockwork.common.stream.HasStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/**
 * Data structure that holds a StreamItem and its corresponding StreamItemMetadata.
 */
public final class StreamItemRecord implements HasStreamItemId {
    public StreamItem streamItem;
    public final StreamItemMetadata metadata;

    public StreamItemRecord(StreamItem streamItem) {
        // The metadata must exist before updateStreamItem runs, because that method checks the
        // item's id against metadata.id and writes flags into it.
        metadata = new StreamItemMetadata(streamItem.id.toStreamItemId());
        updateStreamItem(streamItem);
    }

    @Override
    public final StreamItemIdAndRevision getId() {
        return streamItem.id;
    }

    @Override
    public final String toString() {
        return String.format("StreamItemRecord[mId=%s metadata=%s",
                streamItem.id.toString(), metadata.toString());
    }

    public final void updateStreamItem(StreamItem streamItem) {
        StreamItemMetadata metadata = this.metadata;
        StreamItem updatedItem = streamItem;

        // The check runs before any assignment, so an item whose id maps to a different
        // StreamItemId throws and leaves both streamItem and the log untouched.
        if (!updatedItem.id.toStreamItemId().equals(metadata.id)) {
            throw new IllegalArgumentException(
                    "Attempted to update StreamItemMetadata with mismatched item: " + updatedItem.id
                            + " instead of " + metadata.id);
        }
        this.streamItem = streamItem;

        metadata.dumper.log(StreamItemMetadata$LogEvents.UPDATE_FROM_STREAM_ITEM);
        StreamletLogFactory streamItemPage = streamItem.data.getMainPage();
        // A missing main page is treated like absent extras, and an absent can_peek key reads as
        // false, so either case leaves shouldAlwaysHideyPeek false.
        Bundle extras = streamItemPage == null ? null : streamItemPage.customDisplayBundle;
        boolean wasPeekable = metadata.shouldAlwaysHideyPeek;
        metadata.shouldAlwaysHideyPeek =
                extras != null && extras.getBoolean("can_peek", false);
        // Only a change is logged: an update where can_peek stays true adds nothing beyond
        // UPDATE_FROM_STREAM_ITEM. On the first call from the constructor both flags start false,
        // so SET events appear only for peekable or ongoing items.
        if (wasPeekable != metadata.shouldAlwaysHideyPeek) {
            metadata.dumper.log(
                    metadata.shouldAlwaysHideyPeek ? StreamItemMetadata$LogEvents.SET_ALWAYS_PEEK
                            : StreamItemMetadata$LogEvents.UNSET_ALWAYS_PEEK);
        }
        boolean wasOngoing = metadata.ongoing;
        metadata.ongoing = streamItem.data.isOngoing();
        if (wasOngoing != metadata.ongoing) {
            metadata.dumper.log(
                    metadata.ongoing ? StreamItemMetadata$LogEvents.SET_ONGOING
                            : StreamItemMetadata$LogEvents.UNSET_ONGOING);
        }
    }
}

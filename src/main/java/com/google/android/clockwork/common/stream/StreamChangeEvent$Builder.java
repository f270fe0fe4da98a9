/*
 * Collects the parts of one stream change before StreamChangeEvent's constructor copies them into
 * immutable collections. The maps and sets stay public and mutable, so callers can also fill them
 * directly. In each method, marking an id as modified first removes that same id from the matching
 * removed set. As a result, a removal followed by a modification in the same builder ends up as a
 * modification only.
 */
package com.google.android.clockwork.common.stream;

import android.support.v4.util.ArrayMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StreamChangeEvent$Builder {
    public StreamAlertData alertingData;
    public StreamItemIdAndRevision firstStreamItemId;
    public boolean hasReordered = false;
    public final Map modifiedItems = new ArrayMap();
    public final Map modifiedTopLevelItems = new ArrayMap();
    public final Set removedItems = new HashSet();
    public final Set removedTopLevelItems = new HashSet();
    public final Set suppressedItems = new HashSet();

    /**
     * The map is keyed by the revisioned id, so calling this again with the same id replaces the
     * earlier item and the last call wins. The hidden status from that last call decides whether
     * the id stays in suppressedItems.
     */
    public final StreamChangeEvent$Builder itemModified(StreamItem streamItem) {
        this.removedItems.remove(streamItem.id);
        this.modifiedItems.put(streamItem.id, streamItem);
        // Hidden items are tracked as suppressed
        if (streamItem.data.getHiddenStatus() == StreamItemData$HiddenReason.NOT_HIDDEN) {
            this.suppressedItems.remove(streamItem.id);
        } else {
            this.suppressedItems.add(streamItem.id);
        }
        return this;
    }

    /**
     * Top-level items are keyed by their inner item's id, and suppression is not tracked for them.
     */
    public final StreamChangeEvent$Builder topLevelItemModified(TopLevelStreamItem topLevelStreamItem) {
        this.removedTopLevelItems.remove(topLevelStreamItem.item.id);
        this.modifiedTopLevelItems.put(topLevelStreamItem.item.id, topLevelStreamItem);
        return this;
    }
}

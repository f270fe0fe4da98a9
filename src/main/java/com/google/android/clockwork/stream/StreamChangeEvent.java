package com.google.android.clockwork.stream;

import android.support.v4.util.ArrayMap;

import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Encapsulates a change to the stream.
 *
 * Consists of a map of stream item id's to items added, and a set of ids which were removed.
 */
public final class StreamChangeEvent {
    /**
     * Modified items.
     */
    public final Map<StreamItemId, StreamItem> mModifiedItems = new ArrayMap();

    /**
     * Removed items.
     */
    public final Set<StreamItemId> mRemovedItems = new HashSet();

    /**
     * Removed top-level ids, tracked separately from mRemovedItems.
     */
    public final Set<StreamItemId> mRemovedTopLevelItems = new HashSet();

    /**
     * Modified top-level items.
     */
    public Map<StreamItemId, StreamItem> mModifiedTopLevelItems = new ArrayMap();

    /**
     * True indicates that some preexisting items in the stream have had their index in the stream
     * changed.
     */
    public boolean mHasReordered = false;

    // If set, contains the data of a possibly alerting item. Can be a modified or unmodified item.
    public StreamAlertData mAlertingData;

    /**
     * Notifies that an item has been modified.
     */
    public StreamChangeEvent itemModified(final StreamItem item) {
        // Modified and removed ids stay disjoint: a later modification cancels an earlier removal
        // of the same id, and a repeat replaces the stored item.
        mRemovedItems.remove(item.mId);
        mModifiedItems.put(item.mId, item);
        return this;
    }

    /**
     * Notifies that a top-level item has been modified.
     */
    public StreamChangeEvent topLevelItemModified(final StreamItem item) {
        // Same rule for the top-level collections.
        mRemovedTopLevelItems.remove(item.mId);
        mModifiedTopLevelItems.put(item.mId, item);
        return this;
    }

    @Override
    public String toString() {
        // The short form gives counts only.
        return toString(false /* includeItems */);
    }

    public String toString(boolean includeItems) {
        StringBuilder result = new StringBuilder("StreamChangeEvent[");

        result.append("modified=" + mModifiedItems.size());
        result.append(", removed=" + mRemovedItems.size());
        result.append(", modifiedTop=" + mModifiedTopLevelItems.size());
        result.append(", removedTop=" + mRemovedTopLevelItems.size());
        result.append(", reorder=" + mHasReordered);
        // Only the presence of alert data is shown here; its contents appear only with
        // includeItems.
        result.append(", possibleAlertingItem=" + (mAlertingData == null ? "none" : "exists"));
        result.append("]");

        // This lists ids only, never the items themselves.
        if (includeItems) {
            if (!mModifiedItems.isEmpty()) {
                result.append("\n  modified:");
                for (StreamItemId id : mModifiedItems.keySet()) {
                    result.append("\n    " + id);
                }
            }
            if (!mRemovedItems.isEmpty()) {
                result.append("\n  removed:");
                for (StreamItemId id : mRemovedItems) {
                    result.append("\n    " + id);
                }
            }
            if (!mModifiedTopLevelItems.isEmpty()) {
                result.append("\n  modifiedTopLevel:");
                for (StreamItemId id : mModifiedTopLevelItems.keySet()) {
                    result.append("\n    " + id);
                }
            }
            if (!mRemovedTopLevelItems.isEmpty()) {
                result.append("\n  removedTopLevel:");
                for (StreamItemId id : mRemovedTopLevelItems) {
                    result.append("\n    " + id);
                }
            }
            if (mAlertingData != null) {
                result.append("\n alertData:");
                result.append("\n " + mAlertingData);
            }
        }

        return result.toString();
    }
}

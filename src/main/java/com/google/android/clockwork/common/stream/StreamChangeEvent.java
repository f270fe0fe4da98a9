/*
 * Immutable record of one stream change, built from a StreamChangeEvent$Builder and handed to a
 * StreamListener. The constructor copies each builder collection, so later edits to the builder do
 * not reach the event. Callers pass an IncludeSuppressed constant to getModifiedItems_ and
 * getRemovedItems_ to choose how suppressed ids are reported. toString gives a one-line count
 * summary and, on request, one line per id.
 */
package com.google.android.clockwork.common.stream;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Map;

public final class StreamChangeEvent {
    public final StreamAlertData alertingData;
    /**
     * Keys are StreamItemIdAndRevision and values are StreamItem, as the casts in toString and
     * getModifiedItems_ expect.
     */
    private final ImmutableMap modifiedItems;
    public final ImmutableMap modifiedTopLevelItems;
    private final boolean hasReordered;
    private final ImmutableSet removedItems;
    public final ImmutableSet removedTopLevelItems;
    public final StreamItemIdAndRevision firstStreamItemId;
    /**
     * Ids whose hidden status was anything but NOT_HIDDEN at their last modification in the
     * builder. These ids still stay in modifiedItems.
     */
    private final ImmutableSet suppressedItems;

    public StreamChangeEvent(StreamChangeEvent$Builder builder) {
        this.modifiedItems = ImmutableMap.copyOf(builder.modifiedItems);
        this.removedItems = ImmutableSet.copyOf(builder.removedItems);
        this.suppressedItems = ImmutableSet.copyOf(builder.suppressedItems);
        this.removedTopLevelItems = ImmutableSet.copyOf(builder.removedTopLevelItems);
        this.modifiedTopLevelItems = ImmutableMap.copyOf(builder.modifiedTopLevelItems);
        this.alertingData = builder.alertingData;
        this.hasReordered = builder.hasReordered;
        this.firstStreamItemId = builder.firstStreamItemId;
    }

    /**
     * suppressedItems, alertingData and firstStreamItemId are not checked here. An event that
     * carries only alert data therefore reports no changes.
     */
    public final boolean hasChanges() {
        if (this.modifiedItems.isEmpty() && this.removedItems.isEmpty() && this.modifiedTopLevelItems.isEmpty() && this.removedTopLevelItems.isEmpty() && !this.hasReordered) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return toString(false);
    }

    /**
     * With includeDetails false the result is one line, for example "StreamChangeEvent[modified=2,
     * removed=0, modifiedTop=1, removedTop=0, reorder=false, possibleAlertingItem=none]". With
     * true, each non-empty collection adds a heading plus one indented line per id, and the alert
     * data follows if present. The numbers given to the inner StringBuilders only presize them.
     */
    public final String toString(boolean includeDetails) {
        StringBuilder sb = new StringBuilder("StreamChangeEvent[");
        int size = this.modifiedItems.size();
        sb.append(new StringBuilder(20).append("modified=").append(size).toString());
        size = this.removedItems.size();
        sb.append(new StringBuilder(21).append(", removed=").append(size).toString());
        size = this.modifiedTopLevelItems.size();
        sb.append(new StringBuilder(25).append(", modifiedTop=").append(size).toString());
        size = this.removedTopLevelItems.size();
        sb.append(new StringBuilder(24).append(", removedTop=").append(size).toString());
        boolean z = this.hasReordered;
        sb.append(new StringBuilder(15).append(", reorder=").append(z).toString());
        sb.append(", possibleAlertingItem=").append(this.alertingData != null ? "exists" : "none");
        sb.append("]");
        String valueOf;
        if (includeDetails) {
            Iterator it;
            if (!this.modifiedItems.isEmpty()) {
                sb.append("\n  modified:");
                it = this.modifiedItems.keySet().iterator();
                while (it.hasNext()) {
                    valueOf = String.valueOf((StreamItemIdAndRevision) it.next());
                    sb.append(new StringBuilder(String.valueOf(valueOf).length() + 5).append("\n    ").append(valueOf).toString());
                }
            }
            if (!this.removedItems.isEmpty()) {
                sb.append("\n  removed:");
                it = this.removedItems.iterator();
                while (it.hasNext()) {
                    valueOf = String.valueOf((StreamItemIdAndRevision) it.next());
                    sb.append(new StringBuilder(String.valueOf(valueOf).length() + 5).append("\n    ").append(valueOf).toString());
                }
            }
            if (!this.modifiedTopLevelItems.isEmpty()) {
                sb.append("\n  modifiedTopLevel:");
                it = this.modifiedTopLevelItems.keySet().iterator();
                while (it.hasNext()) {
                    valueOf = String.valueOf((StreamItemIdAndRevision) it.next());
                    sb.append(new StringBuilder(String.valueOf(valueOf).length() + 5).append("\n    ").append(valueOf).toString());
                }
            }
            if (!this.removedTopLevelItems.isEmpty()) {
                sb.append("\n  removedTopLevel:");
                it = this.removedTopLevelItems.iterator();
                while (it.hasNext()) {
                    valueOf = String.valueOf((StreamItemIdAndRevision) it.next());
                    sb.append(new StringBuilder(String.valueOf(valueOf).length() + 5).append("\n    ").append(valueOf).toString());
                }
            }
            if (this.alertingData != null) {
                sb.append("\n alertData:").append("\n ").append(this.alertingData);
            }
        }
        return sb.toString();
    }

    /**
     * Only INCLUDE_SUPPRESSED_ returns the stored map unchanged; every other value, including an
     * unknown int, filters it. For example, with modified ids {A, B} and suppressed {B},
     * EXCLUDE_SUPPRESSED_ yields {A} while INCLUDE_SUPPRESSED_ yields {A, B}. Filtering builds a
     * new map on every call and keeps the stored iteration order.
     */
    public final ImmutableMap getModifiedItems_(int suppressedItemHandling) {
        if (suppressedItemHandling != StreamChangeEvent$IncludeSuppressed.INCLUDE_SUPPRESSED_) {
            // Leave out every modified item that is currently suppressed
            ImmutableMap.Builder imBuilder = ImmutableMap.builder();
            Iterator it = this.modifiedItems.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (!this.suppressedItems.contains(entry.getKey())) {
                    imBuilder.put((StreamItemIdAndRevision) entry.getKey(), (StreamItem) entry.getValue());
                }
            }
            return imBuilder.build();
        }
        return this.modifiedItems;
    }

    /**
     * Only INCLUDE_SUPPRESSED_ builds a new set, the union of removed and suppressed ids. Any
     * other value returns the stored removed set as is.
     */
    public final ImmutableSet getRemovedItems_(int suppressedItemHandling) {
        if (suppressedItemHandling == StreamChangeEvent$IncludeSuppressed.INCLUDE_SUPPRESSED_) {
            // ImmutableSet.Builder drops duplicates, so an id found in both sets appears once,
            // after the removed ids in iteration order.
            return ((ImmutableSet.Builder) ((ImmutableSet.Builder) ImmutableSet.builder().addAll(this.removedItems)).addAll(this.suppressedItems)).build();
        }
        return this.removedItems;
    }
}

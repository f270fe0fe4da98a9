/*
 * Ranker that keeps each stream item in one bucket of a shared bucket list and hands out the
 * merged list only when its order changes. updateBucketsForItem removes any old placement before
 * adding a new one. maybeSetSortedItems filters repeated results against the last list it
 * returned.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.ArrayList;

public final class DynamicBucketRankerImpl extends StreamItemRanker {
    public final StreamItemRankerBucketList buckets;
    private ArrayList lastReturnedList;

    /**
     * The committed bucket must be read before the mapping is deleted, because afterwards the
     * lookup gives -1. The item object is found through the inherited itemIdsMap. Returns the old
     * bucket id, or -1 if none.
     */
    public final int removeItemFromBuckets(StreamItemIdAndRevision streamItemIdAndRevision) {
        Integer committedBucketIdForItem = this.buckets.getCommittedBucketIdForItem(streamItemIdAndRevision);
        StreamItemRankerBucketList streamItemRankerBucketList = this.buckets;
        streamItemRankerBucketList.bucketIdsForStreamItemsById.remove(streamItemIdAndRevision);
        TopLevelStreamItem existingItem = getExistingItem(streamItemIdAndRevision);
        if (existingItem != null) {
            this.buckets.getBucket(committedBucketIdForItem).items.remove(existingItem);
        }
        return committedBucketIdForItem;
    }

    public final void updateBucketsForItem(TopLevelStreamItem topLevelStreamItem, int i) {
        if (topLevelStreamItem == null) {
            return;
        }
        removeItemFromBuckets(topLevelStreamItem.getId());
        // Passing -1 only removes the item; any other value places it in bucket 0.
        if (i == -1) {
            return;
        }
        StreamItemRankerBucketList streamItemRankerBucketList = this.buckets;
        ((StreamItemRankerBucket) streamItemRankerBucketList.buckets.get(0)).items.add(topLevelStreamItem);
        streamItemRankerBucketList.bucketIdsForStreamItemsById.put(topLevelStreamItem.getId(), 0);
    }

    public DynamicBucketRankerImpl(StreamItemRankerBucketList streamItemRankerBucketList) {
        this.buckets = streamItemRankerBucketList;
    }

    public final ArrayList maybeSetSortedItems(ArrayList sortedItems) {
        ArrayList previousList = this.lastReturnedList;
        // Example: after returning [A,B,C], a new [A,C] only drops an item in the same order and
        // gives null, while [C,A] or [A,B,C,D] is returned and remembered.
        if (previousList == null || StreamItemRanker.isReordered(previousList, sortedItems)) {
            this.lastReturnedList = sortedItems;
            return sortedItems;
        }
        return null;
    }

    @Override
    public final String toString() {
        return this.buckets.toString();
    }
}

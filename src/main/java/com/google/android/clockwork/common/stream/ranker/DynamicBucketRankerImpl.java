/*
 * Keeps stream items placed in the buckets of a StreamItemRankerBucketList and produces the
 * flattened, rank-ordered list after each change. Adding or updating an item finds its bucket from
 * the membership conditions, takes it out of the bucket it was committed to, resorts the target
 * bucket and rebuilds the final list. Removal and the re-check of volatile buckets follow the same
 * steps. The inherited itemIdsMap holds the current instance of each item and is updated only
 * after the bucket bookkeeping, because removal from a bucket looks up the old instance there. A
 * rebuilt list is returned only when it differs enough from the last one returned; otherwise the
 * result is null.
 */
package com.google.android.clockwork.common.stream.ranker;

import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DynamicBucketRankerImpl extends StreamItemRanker {
    private final StreamItemRankerBucketList buckets;
    /**
     * Last list handed out by maybeSetSortedItems or removeTopItemMaybeResort. It is null until
     * the first one, which is then returned unconditionally.
     */
    private ArrayList lastReturnedList;

    public DynamicBucketRankerImpl(StreamItemRankerBucketList bucketList) {
        this.buckets = bucketList;
    }

    @Override
    public final ArrayList maybeResort() {
        boolean resortNeeded = false;
        HashSet affectedBuckets = new HashSet();
        // Re-evaluates every item of each volatile bucket, because its membership conditions may
        // now give a different answer. Each item is taken out of its committed bucket and put into
        // whatever bucket it now matches, even when that is the same one.
        for (Integer id : (List<Integer>) this.buckets.volatileBucketIds) {
            StreamItemRankerBucket bucket = this.buckets.getBucket(id);
            affectedBuckets.add(bucket);
            // Iterates a copy because updateBucketsForItem removes from and adds to this same
            // items list.
            List items = bucket.copyItems();
            int size = items.size();
            for (int i = 0; i < size; i += 1) {
                TopLevelStreamItem item = (TopLevelStreamItem) items.get(i);
                int newBucket = this.buckets.getBucketIdForItem(item);
                updateBucketsForItem(item, newBucket);
                affectedBuckets.add(this.buckets.getBucket(newBucket));
                if (newBucket != id) {
                    resortNeeded = true;
                }
            }
        }
        // Both source and destination buckets are resorted without forcing, since a moved item
        // alone is already enough to need a new list.
        for (StreamItemRankerBucket bucket : (Set<StreamItemRankerBucket>) affectedBuckets) {
            if (bucket.resort(false)) {
                resortNeeded = true;
            }
        }
        if (resortNeeded) {
            return maybeSetSortedItems(this.buckets.buildFinalList());
        }
        return null;
    }

    private ArrayList maybeSetSortedItems(ArrayList list) {
        // Suppresses lists that only drop items. With a last list of [A,B,C], a new [A,C] keeps
        // the order, so null is returned. A new [C,A], or any longer list, is stored and returned.
        if (this.lastReturnedList == null || isReordered(this.lastReturnedList, list)) {
            this.lastReturnedList = list;
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public final ArrayList setTopItemMaybeResort(TopLevelStreamItem item) {
        int id = this.buckets.getBucketIdForItem(item);
        String valueOf = String.valueOf(item.item.id);
        String str = this.buckets.getBucket(id).name;
        StringBuilder sb = new StringBuilder(((String.valueOf(valueOf).length() + 26) + String.valueOf(str).length()));
        sb.append(valueOf);
        sb.append(" in bucket #");
        sb.append(id);
        sb.append(" (");
        sb.append(str);
        sb.append(")");
        Log.d("DynamicBucketRankerImpl", sb.toString());

        boolean resortNeeded = false;
        // -1 means no bucket accepts the item. It is still stored in itemIdsMap below, but its
        // bucket placement is left as it was.
        if (id != -1) {
            int committedBucket = this.buckets.getCommittedBucketIdForItem(item.item.id);
            boolean updated = committedBucket != id;
            // It's possible that the content has changed between |item| and its corresponding item
            // that's already in the bucket. Even if the bucket ID remains unchanged, we still need
            // to set it in each bucket.
            if (!updated) {
                updated = !getExistingItem(item.item.id).equals(item);
            }
            updateBucketsForItem(item, id);
            // resort(updated) returns true when forced, so any move or content change yields a
            // rebuilt list even if the order within the bucket stays the same.
            resortNeeded = this.buckets.getBucket(id).resort(updated);
        }
        // Stored only after updateBucketsForItem, because removeItemFromBuckets uses
        // getExistingItem to find the old instance to take out of its bucket.
        this.itemIdsMap.put(item.item.id, item);
        if (resortNeeded) {
            ArrayList sortedList = this.buckets.buildFinalList();
            return maybeSetSortedItems(sortedList);
        }
        return null;
    }

    @Override
    public final ArrayList removeTopItemMaybeResort(StreamItemIdAndRevision itemId) {
        int committedBucket = this.removeItemFromBuckets(itemId);
        boolean resortNeeded = false;
        if (committedBucket != -1) {
            StreamItemRankerBucket bucket = this.buckets.getBucket(committedBucket);
            // The base bucket returns false here, so unless a bucket overrides it, a removal
            // yields null and the caller keeps its list.
            if (bucket.maybeResortAfterRemoval()) {
                resortNeeded = true;
            }
        }
        if (itemId != null) {
            // Dropped from the map last for the same reason the insert comes last in
            // setTopItemMaybeResort.
            this.itemIdsMap.remove(itemId);
        }
        if (resortNeeded) {
            // Unlike the other paths, this list is returned without the isReordered check.
            this.lastReturnedList = this.buckets.buildFinalList();
            return this.lastReturnedList;
        }
        return null;
    }

    /**
     * Moves the item from its committed bucket to newBucket, or only removes it when newBucket is
     * -1. Returns the previous bucket id, or -1.
     */
    private int updateBucketsForItem(TopLevelStreamItem item, int newBucket) {
        int committedBucket = -1;
        if (item != null) {
            committedBucket = removeItemFromBuckets(item.item.id);
            StreamItemRankerBucketList sMap = this.buckets;
            if (newBucket != -1) {
                sMap.getBucket(newBucket).items.add(item);
                sMap.bucketIdsForStreamItemsById.put(item.item.id, Integer.valueOf(newBucket));
            }
        }
        return committedBucket;
    }

    private int removeItemFromBuckets(StreamItemIdAndRevision itemId) {
        // Clears the id-to-bucket mapping and removes the stored instance, matched by equals, from
        // that bucket. When nothing is stored under the id, no bucket is touched.
        int committedBucket = this.buckets.getCommittedBucketIdForItem(itemId);
        this.buckets.bucketIdsForStreamItemsById.remove(itemId);
        TopLevelStreamItem existingItem = getExistingItem(itemId);
        if (existingItem != null) {
            this.buckets.getBucket(committedBucket).items.remove(existingItem);
        }
        return committedBucket;
    }

    @Override
    public final String toString() {
        return this.buckets.toString();

    }
}

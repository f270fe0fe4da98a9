/*
 * Owns the buckets and the record of which bucket each item is committed to. A bucket's id is its
 * index in insertion order, and that order decides membership lookups. A separate id list sorted
 * by display rank decides output order. Rankers ask getBucketIdForItem where an item belongs,
 * write the answer into bucketIdsForStreamItemsById and the bucket's items, then call
 * buildFinalList to join the buckets in rank order.
 */
package com.google.android.clockwork.common.stream.ranker;

import android.annotation.TargetApi;
import android.support.v4.util.SimpleArrayMap;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@TargetApi(19)
public final class StreamItemRankerBucketList {
    public final List buckets;
    private final Comparator bucketDisplayRankComparator;
    /**
     * Bucket ids sorted by displayRank, ascending. buildFinalList and toString walk this order.
     */
    private final List rankedBucketIds;
    /**
     * Ids of buckets whose membership maybeResort checks again.
     */
    public final List volatileBucketIds;
    // Map of stream item id and bucket ID which indicates where |buckets| the stream item was
    // added to.
    public final SimpleArrayMap bucketIdsForStreamItemsById;

    public StreamItemRankerBucketList() {
        final List buckets = new ArrayList();
        this.buckets = buckets;
        this.rankedBucketIds = new ArrayList();
        this.volatileBucketIds = new ArrayList();
        final SimpleArrayMap bucketIds = new SimpleArrayMap();
        bucketIdsForStreamItemsById = bucketIds;
        this.bucketDisplayRankComparator = new StreamItemRankerBucketList$$Lambda$0(this);
    }

    public void addBucket(StreamItemRankerBucket bucket) {
        int size = this.buckets.size();
        this.buckets.add(bucket);
        this.rankedBucketIds.add(Integer.valueOf(size));
        // Resorted on every add. Collections.sort is stable, so buckets with equal displayRank
        // keep their insertion order.
        Collections.sort(this.rankedBucketIds, this.bucketDisplayRankComparator);
        if (bucket.isVolatile) {
            this.volatileBucketIds.add(Integer.valueOf(size));
        }
    }

    public StreamItemRankerBucket getBucket(int index) {
        return (StreamItemRankerBucket) this.buckets.get(index);
    }

    public ArrayList buildFinalList() {
        // Capacity comes from the number of committed items, which matches the total when every
        // bucketed item has a mapping.
        ArrayList finalList = new ArrayList(this.bucketIdsForStreamItemsById.size());
        for (Integer bucketId : (List<Integer>) this.rankedBucketIds) {
            finalList.addAll(((StreamItemRankerBucket) this.buckets.get(bucketId.intValue())).items);
        }
        return finalList;
    }

    public int getBucketIdForItem(TopLevelStreamItem item) {
        // Checks buckets in insertion order, not rank order, and returns the first whose
        // conditions all pass. A bucket with no conditions accepts everything, so buckets added
        // after it are never chosen. Returns -1 when none match.
        for (int i = 0; i < this.buckets.size(); i += 1) {
            StreamItemRankerBucket bucket = (StreamItemRankerBucket) this.buckets.get(i);
            boolean satisfy = true;
            Iterator it = bucket.membershipConditions.iterator();
            while (it.hasNext()) {
                if (!((StreamItemRankerBucket$BucketMembershipCondition) it.next()).evaluate(item)) {
                    satisfy = false;
                    break;
                }
            }
            if (satisfy) {
                return i;
            }
        }
        return -1;
    }

    public int getCommittedBucketIdForItem(StreamItemIdAndRevision itemId) {
        // -1 means the item has no committed bucket.
        Integer bucketId = (Integer) this.bucketIdsForStreamItemsById.get(itemId);
        if (bucketId != null) {
            return bucketId.intValue();
        }
        return -1;
    }

    public String toString() {
        // Dumps the buckets in rank order, with each item id on an indented line.
        StringWriter stringWriter = new StringWriter();
        IndentingPrintWriter indentingPrintWriter = new IndentingPrintWriter(stringWriter, "  ");
        for (Integer bucketId : (List<Integer>) this.rankedBucketIds) {
            StreamItemRankerBucket bucket = (StreamItemRankerBucket) this.buckets.get(bucketId.intValue());
            if (bucket.items.isEmpty()) {
                String valueOf = String.valueOf(bucket.name);
                indentingPrintWriter.println(valueOf.concat(" (empty)"));
            } else {
                String valueOf2 = String.valueOf(bucket.name);
                indentingPrintWriter.println(valueOf2.concat(":"));
                indentingPrintWriter.increaseIndent();
                for (TopLevelStreamItem item : (List<TopLevelStreamItem>) bucket.items) {
                    String valueOf3 = String.valueOf(item.item.id);
                    StringBuilder sb = new StringBuilder(valueOf3.length() + 2);
                    sb.append("- ");
                    sb.append(valueOf3);
                    indentingPrintWriter.println(sb.toString());
                }
                indentingPrintWriter.decreaseIndent();
            }
        }
        return stringWriter.toString();
    }

}

/*
 * Owns the buckets, the order in which they are shown, and the map from each item id to its
 * committed bucket. Bucket ids are indexes into buckets, and rankedBucketIds lists the ids in
 * output order, which buildFinalList and toString both follow. An item's committed bucket is
 * whatever bucketIdsForStreamItemsById holds, with -1 for items not placed.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class StreamItemRankerBucketList {
    public final List buckets = new ArrayList();
    public final List rankedBucketIds = new ArrayList();
    public final List volatileBucketIds = new ArrayList();
    public final SimpleArrayMap bucketIdsForStreamItemsById = new SimpleArrayMap();
    public final Comparator bucketDisplayRankComparator = new StreamItemRankerBucketList$$ExternalSyntheticLambda0(this);

    public final ArrayList buildFinalList() {
        // The item count is only a capacity hint. The list holds every item of each ranked bucket,
        // and buckets missing from rankedBucketIds contribute nothing.
        ArrayList arrayList = new ArrayList(this.bucketIdsForStreamItemsById.size());
        for (Integer num : (List<Integer>) this.rankedBucketIds) {
            arrayList.addAll(((StreamItemRankerBucket) this.buckets.get(num.intValue())).items);
        }
        return arrayList;
    }

    public final int getBucketIdForItem() {
        // With no buckets the result is -1, the same value used for an item with no bucket.
        if (this.buckets.size() > 0) {
            for (DefaultStreamItemRankerFactory$$ExternalSyntheticLambda0 isMember : (List<DefaultStreamItemRankerFactory$$ExternalSyntheticLambda0>) ((StreamItemRankerBucket) this.buckets.get(0)).membershipConditions) {
            }
            // Every item belongs to the first bucket.
            return 0;
        }
        return -1;
    }

    @Override
    public final String toString() {
        StringWriter stringWriter = new StringWriter();
        // Each bucket prints as "name (empty)" or as "name:" followed by one "- id" line per item,
        // indented two spaces.
        IndentingPrintWriter indentingPrintWriter = new IndentingPrintWriter(stringWriter, "  ");
        for (Integer num : (List<Integer>) this.rankedBucketIds) {
            StreamItemRankerBucket bucket = getBucket(num);
            if (bucket.items.isEmpty()) {
                indentingPrintWriter.println(bucket.name.concat(" (empty)"));
            } else {
                indentingPrintWriter.println(bucket.name.concat(":"));
                indentingPrintWriter.increaseIndent();
                for (TopLevelStreamItem streamItem : (List<TopLevelStreamItem>) bucket.items) {
                    String itemId = String.valueOf(streamItem.getId());
                    indentingPrintWriter.println(new StringBuilder((itemId.length() + 2)).append("- ").append(itemId).toString());
                }
                indentingPrintWriter.decreaseIndent();
            }
        }
        return stringWriter.toString();
    }

    /**
     * Throws IndexOutOfBoundsException for an id outside the list, including -1.
     */
    public final StreamItemRankerBucket getBucket(int i) {
        return (StreamItemRankerBucket) this.buckets.get(i);
    }

    public final int getCommittedBucketIdForItem(StreamItemIdAndRevision streamItemIdAndRevision) {
        Integer num = (Integer) this.bucketIdsForStreamItemsById.get(streamItemIdAndRevision);
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }
}

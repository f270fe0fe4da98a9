/*
 * Orders bucket ids by the displayRank of the bucket at that index in the owning list, lowest rank
 * first. StreamItemRankerBucketList uses it to keep its ranked id list in order.
 */
package com.google.android.clockwork.common.stream.ranker;

import java.util.Comparator;

final class StreamItemRankerBucketList$$Lambda$0 implements Comparator {
    private final StreamItemRankerBucketList bucketList;

    StreamItemRankerBucketList$$Lambda$0(StreamItemRankerBucketList streamItemRankerBucketList) {
        this.bucketList = streamItemRankerBucketList;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        StreamItemRankerBucketList streamItemRankerBucketList = this.bucketList;
        Integer bucket1 = (Integer) obj;
        Integer bucket2 = (Integer) obj2;
        long displayRank1 = ((StreamItemRankerBucket) streamItemRankerBucketList.buckets.get(bucket1.intValue())).displayRank;
        long displayRank2 = ((StreamItemRankerBucket) streamItemRankerBucketList.buckets.get(bucket2.intValue())).displayRank;
        // Comparing rather than subtracting keeps the result correct for ranks of any sign and
        // size.
        if (displayRank1 < displayRank2) {
            return -1;
        }
        return displayRank1 > displayRank2 ? 1 : 0;
    }
}

/*
 * Comparator over bucket ids that fetches each id's bucket from the owning list, so an id outside
 * the list throws. Otherwise it reports every pair equal, which leaves a stable sort's order
 * unchanged.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

import java.util.Comparator;

public final class StreamItemRankerBucketList$$ExternalSyntheticLambda0 implements Comparator {
    public final StreamItemRankerBucketList bucketList;

    public StreamItemRankerBucketList$$ExternalSyntheticLambda0(StreamItemRankerBucketList streamItemRankerBucketList) {
        this.bucketList = streamItemRankerBucketList;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        this.bucketList.getBucket(num);
        this.bucketList.getBucket(num2);
        // All buckets share the same display rank.
        return 0;
    }
}

/*
 * Dynamic bucket at the fixed INTERRUPTED_ONGOING_BUCKET rank. It holds cards that
 * RankerUtils.isOngoing reports as ongoing at the clock's current time, sorted by the comparator
 * passed in.
 */
package com.google.android.clockwork.common.stream.ranker;

import com.google.android.clockwork.common.stream.RankerUtils;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.Comparator;

/**
 * Sorts ongoing notifications based on a provided comparator.
 */
final class OngoingBucket extends StreamItemRankerBucket {
    private final Comparator innerBucketComparator;

    public OngoingBucket(
            String id,
            final Comparator innerBucketComparator,
            final MonotoneClock clock) {
        super(id, DefaultStreamItemRankerFactory.INTERRUPTED_ONGOING_BUCKET, /*isDynamic*/true);
        this.innerBucketComparator = innerBucketComparator;
        addMembershipCondition(topItem -> RankerUtils.isOngoing(topItem.item, clock));
    }

    @Override
    public boolean resortItems() {
        // Does not implement OnPackageComparator, so package ranking never changes this order.
        return resortWithComparator(innerBucketComparator);
    }

}

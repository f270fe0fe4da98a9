/*
 * Dynamic bucket for cards that RankerUtils.recentlyInterrupted accepts. When tutorials rank as
 * interruptive, it also takes tutorial notifications posted within the recently interrupted age
 * limit. Members sort by the comparator passed in, and package ranking never changes that order.
 */
package com.google.android.clockwork.common.stream.ranker;

import android.content.Context;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.stream.RankerUtils;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.Comparator;

/** Bucket for cards that count as recently interruptive. */
final class RecentInterruptiveBucket extends StreamItemRankerBucket {
    private final Comparator innerBucketComparator;
    public RecentInterruptiveBucket(
            final Context context,
            String id,
            int rank,
            final Comparator innerBucketComparator,
            final MonotoneClock clock) {
        super(id, rank, /*isDynamic*/true);
        this.innerBucketComparator = innerBucketComparator;
        addMembershipCondition(topItem -> {
            // Recently posted tutorial cards count as interruptive when the flag is on.
            if (CommonFeatureFlags.INSTANCE.get(context).isTutorialRankAsInterruptiveEnabled() && RankerUtils.isTutorialNotification(topItem.item)) {
                StreamItem streamItem = topItem.item;
                // Tutorials are judged by their post time against the same age limit. A tutorial
                // posted too long ago is not rejected outright; it falls through to the ordinary
                // recentlyInterrupted test below.
                if (RankerUtils.occurredWithin(
                        RankerUtils.MAX_AGE_FOR_RECENTLY_INTERRUPTED_NOTIFICATION_MS,
                        streamItem.data.getPostTime(),
                        clock)) {
                    return true;
                }
            }
            return RankerUtils.recentlyInterrupted(topItem, clock);
        });
    }

    @Override
    public boolean resortItems() {
        return resortWithComparator(innerBucketComparator);
    }

}

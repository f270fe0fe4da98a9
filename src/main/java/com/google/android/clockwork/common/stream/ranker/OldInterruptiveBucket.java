/*
 * Dynamic bucket for cards that were ever interruptive, or for tutorial notifications when
 * tutorials rank as interruptive. It sorts with the shared inner comparator until a package
 * comparator arrives, and after that by a compound of the package comparator and the inner
 * comparator.
 */
package com.google.android.clockwork.common.stream.ranker;

import android.content.Context;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.stream.RankerUtils;

import java.util.Comparator;

/** Bucket that holds interruptive cards that have not been interrupted for a while */
final class OldInterruptiveBucket extends StreamItemRankerBucket
        implements OnPackageComparator {
    private final Comparator innerBucketComparator;
    /**
     * Starts as the inner comparator. Each onPackageComparator call replaces it rather than
     * stacking on it, since the compound is always rebuilt from the kept innerBucketComparator.
     */
    private Comparator comparator;

    public OldInterruptiveBucket(
            final Context context,
            String id,
            int rank,
            final Comparator innerBucketComparator) {
        super(id, rank, /*isDynamic*/true);
        this.innerBucketComparator = innerBucketComparator;
        this.comparator = this.innerBucketComparator;
        addMembershipCondition(topItem -> {
            if (CommonFeatureFlags.INSTANCE.get(context).isTutorialRankAsInterruptiveEnabled() && RankerUtils.isTutorialNotification(topItem.item)) {
                return true;
            } else {
                return RankerUtils.wasEverInterruptive(topItem);
            }
        });
    }

    @Override
    public void onPackageComparator(Comparator comparator) {
        this.comparator =
                new CompoundStreamItemComparator(comparator, this.innerBucketComparator);
    }

    @Override
    public boolean resortItems() {
        return resortWithComparator(comparator);
    }

}

package com.google.android.clockwork.common.stream.ranker;

import com.google.android.clockwork.common.stream.RankerUtils;

import java.util.Comparator;

/**
 * Non-dynamic bucket for high-priority tutorial cards, which sort by sort key hint.
 */
final class HighPriorityTutorialBucket extends StreamItemRankerBucket {
    /** Internal comparator used for the bucket. */
    private static final Comparator SORT_KEY_HINT_COMPARATOR =
            new StreamItemSortKeyComparator();

    public HighPriorityTutorialBucket(String id, int rank) {
        super(id, rank, /*isDynamic*/false);
        // The priority must be strictly positive; priority 0 or negative tutorial cards are not
        // admitted here.
        addMembershipCondition(topItem -> topItem.item.data.getPriority() > 0 && RankerUtils.isTutorialNotification(topItem.item));
    }

    /**
     * The order follows the sort-key hint, not post or interruption time.
     */
    @Override
    public boolean resortItems() {
        return resortWithComparator(SORT_KEY_HINT_COMPARATOR);
    }
}

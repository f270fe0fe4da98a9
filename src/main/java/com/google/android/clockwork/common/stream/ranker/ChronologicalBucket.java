/*
 * A stream ranker bucket that orders its items by post time, newest first, and ignores sort keys
 * when ranking.
 */
package com.google.android.clockwork.common.stream.ranker;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.Comparator;

public final class ChronologicalBucket extends StreamItemRankerBucket {
    private static final Comparator CHRONOLOGICAL_COMPARATOR;
    static {
        // Newest post first
        CHRONOLOGICAL_COMPARATOR = (Comparator<TopLevelStreamItem>) (first, second) -> {
            StreamItem firstItem = first.item;
            StreamItem secondItem = second.item;
            // Post times are widened to double, then compared with Double.compare.
            double firstPostTime = firstItem.data.getPostTime();
            double secondPostTime = secondItem.data.getPostTime();
            // The arguments are swapped to give descending order: with post times 100 and 200, the
            // result is positive, so the item posted at 200 sorts first.
            return Double.compare(secondPostTime, firstPostTime);
        };
    } // end method static initializer

    ChronologicalBucket(String name) {
        super(name, 1, false);
    } // end method constructor

    @Override
    public final boolean resortItems() {
        // Returns whatever resortWithComparator reports for this comparator.
        return resortWithComparator(CHRONOLOGICAL_COMPARATOR);
    } // end method resortItems

    @Override
    protected final boolean shouldConsiderSortKey() {
        // Returning false keeps items out of sort-key based ordering in this bucket.
        return false;
    } // end method shouldConsiderSortKey

} // end class ChronologicalBucket

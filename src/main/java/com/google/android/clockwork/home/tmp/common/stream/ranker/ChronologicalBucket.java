/*
 * Bucket that keeps its items ordered newest first by the original post time of each item's data.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.Collections;
import java.util.Comparator;

public final class ChronologicalBucket extends StreamItemRankerBucket {
    private static final Comparator CHRONOLOGICAL_COMPARATOR = new Comparator() {
        public final int compare(Object o1, Object o2) {
            TopLevelStreamItem first = (TopLevelStreamItem) o1;
            TopLevelStreamItem second = (TopLevelStreamItem) o2;
            // The arguments are swapped so larger times sort first, for example 200 before 100.
            // Equal times keep their prior order because Collections.sort is stable.
            return Long.compare(
                    second.getItem().getData().getOriginalPostTime(),
                    first.getItem().getData().getOriginalPostTime());
        }
    };

    @Override
    protected final void resortItems() {
        Collections.sort(this.items, CHRONOLOGICAL_COMPARATOR);
    }
}

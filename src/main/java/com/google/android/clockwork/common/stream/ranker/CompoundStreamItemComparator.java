/*
 * Combines several comparators into one ordering. Each is tried in turn, and the first non-zero
 * result decides.
 */
package com.google.android.clockwork.common.stream.ranker;

import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.Comparator;

public final class CompoundStreamItemComparator implements Comparator {
    private final Comparator[] steamItemComparators;

    public CompoundStreamItemComparator(Comparator... steamItemComparators) {
        // Keeps the given array itself; the array's order sets the priority of the comparators.
        this.steamItemComparators = steamItemComparators;
    } // end method constructor

    @Override
    public final int compare(Object first, Object second) {
        // Throws ClassCastException for anything that is not a TopLevelStreamItem.
        TopLevelStreamItem firstItem = (TopLevelStreamItem)first;
        TopLevelStreamItem secondItem = (TopLevelStreamItem)second;
        Comparator[] comparators = steamItemComparators;
        int count = comparators.length;
        for (int index = 0; index < count; index++) {
            Comparator comparator = comparators[index];
            int result = comparator.compare(firstItem, secondItem);
            // For example, with [byBucket, byTime], items tied on bucket are ordered by byTime.
            if (result != 0)
                return result;
        } // end for
        // All comparators tied, or none were given, so the items count as equal.
        return 0;
    } // end method compare

} // end class CompoundStreamItemComparator

/*
 * Orders two items of the same package lexicographically by sort key. Throws
 * IllegalArgumentException when RankerUtils.fromSamePackage reports that they differ.
 */
package com.google.android.clockwork.common.stream.ranker;

import com.google.android.clockwork.common.stream.RankerUtils;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.Comparator;

public final class StreamItemSortKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        if (!RankerUtils.fromSamePackage(((TopLevelStreamItem) obj).item, ((TopLevelStreamItem) obj2).item)) {
            throw new IllegalArgumentException("Can't compare two items by sort key if they're not the same package");
        }
        // Uses String.compareTo, so "10" sorts before "9".
        return ((TopLevelStreamItem) obj).item.data.getSortKey().compareTo(((TopLevelStreamItem) obj2).item.data.getSortKey());
    }
}

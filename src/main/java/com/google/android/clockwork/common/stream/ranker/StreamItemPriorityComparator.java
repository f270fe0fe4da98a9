/*
 * Orders stream items by priority, highest first, after clamping each priority to the range -2..2.
 */
package com.google.android.clockwork.common.stream.ranker;

import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.Comparator;

public final class StreamItemPriorityComparator implements Comparator {
    private static int clampPriority(int priority) {
        return Math.max(-2, Math.min(2, priority));
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) obj;
        TopLevelStreamItem topLevelStreamItem2 = (TopLevelStreamItem) obj2;
        int clampPriority = clampPriority(topLevelStreamItem.item.data.getPriority());
        int clampPriority2 = clampPriority(topLevelStreamItem2.item.data.getPriority());
        // Because of the clamping, priorities 5 and 2 both become 2 and compare equal.
        if (clampPriority2 < clampPriority) {
            return -1;
        }
        return clampPriority2 > clampPriority ? 1 : 0;
    }
}

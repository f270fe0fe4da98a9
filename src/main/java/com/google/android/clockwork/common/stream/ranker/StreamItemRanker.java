/*
 * Base type for rankers. Each of the three operations returns a newly ordered list, or null when
 * the caller's current order stands. itemIdsMap holds the latest instance of each top-level item
 * by id.
 */
package com.google.android.clockwork.common.stream.ranker;

import android.support.v4.util.SimpleArrayMap;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.ArrayList;
import java.util.List;

public abstract class StreamItemRanker {
    public final SimpleArrayMap itemIdsMap = new SimpleArrayMap();

    public abstract ArrayList maybeResort();

    public abstract ArrayList removeTopItemMaybeResort(StreamItemIdAndRevision streamItemIdAndRevision);

    public abstract ArrayList setTopItemMaybeResort(TopLevelStreamItem topLevelStreamItem);

    public final TopLevelStreamItem getExistingItem(StreamItemIdAndRevision itemId) {
        return (TopLevelStreamItem) this.itemIdsMap.get(itemId);
    }

    /**
     * True when list2 is longer than list, or when list2 is not an in-order subsequence of list
     * under equals. For example, list [A,B,C] with list2 [A,C] gives false, and with list2 [C,A]
     * gives true.
     */
    public static boolean isReordered(List list, List list2) {
        if (list.size() < list2.size()) {
            return true;
        }
        int i = 0;
        for (int index = 0; index < list.size() && i < list2.size(); index += 1) {
            if (list.get(index).equals(list2.get(i))) {
                i += 1;
                if (i == list2.size()) {
                    break;
                }
            }
        }
        return i != list2.size();
    }
}

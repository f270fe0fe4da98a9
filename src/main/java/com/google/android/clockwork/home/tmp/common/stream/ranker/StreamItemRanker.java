/*
 * Base ranker holding an id-to-item map and an order check that tells whether a new list is only
 * the old one with items dropped.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

import androidx.collection.SimpleArrayMap;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.List;

public class StreamItemRanker {
    public final SimpleArrayMap itemIdsMap = new SimpleArrayMap();

    /** Returns true unless {@code list2} appears in {@code list} in the same relative order. */
    public static boolean isReordered(List list, List list2) {
        if (list.size() < list2.size()) {
            return true;
        }
        int matched = 0;
        // Walks list once, advancing through list2 on each equal element. Example: [A,B,C] against
        // [A,C] matches both and gives false, against [C,A] matches only C and gives true, and an
        // empty list2 gives false.
        for (int index = 0; index < list.size() && matched < list2.size(); index++) {
            if (list.get(index).equals(list2.get(matched))) {
                matched++;
                if (matched == list2.size()) {
                    break;
                }
            }
        }
        return matched != list2.size();
    }

    public final TopLevelStreamItem getExistingItem(StreamItemIdAndRevision streamItemIdAndRevision) {
        return (TopLevelStreamItem) this.itemIdsMap.get(streamItemIdAndRevision);
    }
}

/*
 * Drops repeated elements by comparing their toString values, keeping the first of each in order,
 * so ["ok", "yes", "ok"] becomes ["ok", "yes"].
 */
package com.google.android.clockwork.home.smartreply;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ChoiceDeduplicator {
    public static List removeDuplicates(List list) {
        HashSet hashSet = new HashSet();
        List arrayList = new ArrayList();
        for (Object next : list) {
            // A null element throws NullPointerException here.
            if (!hashSet.contains(next.toString())) {
                arrayList.add(next);
                hashSet.add(next.toString());
            }
        }
        return arrayList;
    }
}

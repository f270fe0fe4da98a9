/*
 * Holds one bucket's items and reorders them in two stages. First comes a subclass-specific sort
 * through resortItems. Then, unless that already reported a change, a pass keeps items of one
 * package in sort-key order while leaving other items where they are. resort tells the caller
 * whether to rebuild its output list. The items list is public and is edited directly by the
 * ranker, so it alone decides both this bucket's order and its share of the final list.
 */
package com.google.android.clockwork.common.stream.ranker;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public abstract class StreamItemRankerBucket {
    public final int displayRank;
    public final boolean isVolatile;
    public final List membershipConditions;
    public final String name;
    public List items;
    /**
     * Throws when handed items of different packages, so it is applied only within one package
     * group.
     */
    private static final Comparator SAME_PACKAGE_SORT_KEY_COMPARATOR = new StreamItemSortKeyComparator();

    public StreamItemRankerBucket(String bucketName, int displayRank, boolean isVolatile) {
        this.name = bucketName;
        this.displayRank = displayRank;
        this.items = new ArrayList();
        this.isVolatile = isVolatile;
        this.membershipConditions = new ArrayList();
    }

    public final StreamItemRankerBucket addMembershipCondition(StreamItemRankerBucket$BucketMembershipCondition condition) {
        this.membershipConditions.add(condition);
        return this;
    }

    public final List copyItems() {
        return new ArrayList(this.items);
    }

    public final boolean resort(boolean forceResort) {
        List copy = copyItems();
        // resortWithComparator returns false, so a subclass built on it relies on the isReordered
        // check at the end to report the change.
        boolean resorted = resortItems();
        if (shouldConsiderSortKey()) {
            if (!resorted) {
                String packageKey;
                String packageName;
                String tag;
                HashMap itemsByPackage = new HashMap();
                HashMap positionsById = new HashMap();
                for (int i = 0; i < this.items.size(); i++) {
                    TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) this.items.get(i);
                    // Records each item's current index and sort key. Items without a sort key
                    // keep their index and only shift relative to the others.
                    positionsById.put(topLevelStreamItem.item.id, new Pair(Integer.valueOf(i), topLevelStreamItem.item.data.getSortKey()));
                    if (!TextUtils.isEmpty(topLevelStreamItem.item.data.getSortKey())) {
                        StreamItem streamItem = topLevelStreamItem.item;
                        packageName = streamItem.data.getOriginalPackageName();
                        tag = String.valueOf(streamItem.id.tag);
                        // Items from the wearable app are grouped per tag as well as per package.
                        packageKey = "com.google.android.wearable.app".equals(packageName) ? packageName.concat(tag) : packageName;
                        if (itemsByPackage.containsKey(packageKey)) {
                            ((List) itemsByPackage.get(packageKey)).add(topLevelStreamItem);
                        } else {
                            List arrayList = new ArrayList();
                            arrayList.add(topLevelStreamItem);
                            itemsByPackage.put(packageKey, arrayList);
                        }
                    }
                }
                boolean positionsChanged = false;
                // Within each package group, sorted by key, a later item that sits above its
                // predecessor is moved down to the predecessor's index. Reading the updated map
                // lets this carry on down the group. Example: X at 0 with key b, Y at 1 from
                // another package, Z at 2 with key a, X and Z sharing a package. The group is
                // [Z,X], and Z's index 2 exceeds X's 0, so X gets 2.
                for (List list : (Collection<List>) itemsByPackage.values()) {
                    Collections.sort(list, SAME_PACKAGE_SORT_KEY_COMPARATOR);
                    for (int i2 = 1; i2 < list.size(); i2 += 1) {
                        StreamItem streamItem2 = ((TopLevelStreamItem) list.get(i2 - 1)).item;
                        StreamItem streamItem3 = ((TopLevelStreamItem) list.get(i2)).item;
                        Pair pair = (Pair) positionsById.get(streamItem2.id);
                        Pair pair2 = (Pair) positionsById.get(streamItem3.id);
                        if (((Integer) pair.first).intValue() > ((Integer) pair2.first).intValue()) {
                            positionsById.put(streamItem3.id, new Pair(pair.first, streamItem3.data.getSortKey()));
                            positionsChanged = true;
                        }
                    }
                }
                if (positionsChanged) {
                    // Ties on index are broken by sort key, so the example ends as Y(1), Z(2,a),
                    // X(2,b).
                    Collections.sort(this.items, (TopLevelStreamItem item2, TopLevelStreamItem item3) -> {
                        Pair sortKey1 = (Pair) positionsById.get(item2.item.id);
                        Pair sortKey2 = (Pair) positionsById.get(item3.item.id);
                        return ((Integer) sortKey1.first).equals(sortKey2.first) ?
                                ((String) sortKey1.second).compareTo((String) sortKey2.second) : (Integer) sortKey1.first - (Integer) sortKey2.first;
                    });
                }
                resorted = positionsChanged;
            }
        }
        // copy and items have the same size, so isReordered is true exactly when the order
        // changed.
        return forceResort || resorted || StreamItemRanker.isReordered(copy, this.items);
    }

    /**
     * Base buckets never ask for a new list after a removal.
     */
    public boolean maybeResortAfterRemoval() {
        return false;
    }

    protected final boolean resortWithComparator(Comparator comparator) {
        Collections.sort(items, comparator);
        return false;
    }

    protected boolean shouldConsiderSortKey() {
        return true;
    }

    protected abstract boolean resortItems();

}

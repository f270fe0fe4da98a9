/*
 * Base for a named bucket whose subclass decides the sort order; resort reports whether sorting
 * moved anything. Every bucket gets the name ChronologicalBucket.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

import java.util.ArrayList;
import java.util.List;

public abstract class StreamItemRankerBucket {
    public final List items;
    public final List membershipConditions;
    public final String name;

    public StreamItemRankerBucket()
    {
        name = "ChronologicalBucket";
        items = new ArrayList();
        membershipConditions = new ArrayList();
    }

    public final boolean resort(boolean z) {
        List copyItems = copyItems();
        resortItems();
        // Passing true forces a reported change. The copy and the sorted list are the same size,
        // so any moved item makes the check true.
        return z || StreamItemRanker.isReordered(copyItems, items);
    }

    public final List copyItems() {
        return new ArrayList(items);
    }

	protected abstract void resortItems();
}

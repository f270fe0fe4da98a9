/*
 * Predicate on a stream item; a bucket accepts an item only when every one of its conditions
 * returns true.
 */
package com.google.android.clockwork.common.stream.ranker;

import com.google.android.clockwork.common.stream.TopLevelStreamItem;

public interface StreamItemRankerBucket$BucketMembershipCondition {
    public boolean evaluate(TopLevelStreamItem topLevelStreamItem);
}

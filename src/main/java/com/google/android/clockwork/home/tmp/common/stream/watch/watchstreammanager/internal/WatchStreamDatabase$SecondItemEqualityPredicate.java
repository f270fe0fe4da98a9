/*
 * Supplies a Predicate that tests TopLevelStreamItems for equality against one item fixed at
 * construction, matching exactly as the other equality predicate does.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.function.Predicate;

public final class WatchStreamDatabase$SecondItemEqualityPredicate implements Predicate {
    public final TopLevelStreamItem item;

    public WatchStreamDatabase$SecondItemEqualityPredicate(TopLevelStreamItem topLevelStreamItem) {
        this.item = topLevelStreamItem;
    }

    /**
     * Delegates to the tested item's equals, so a null argument throws NullPointerException. A
     * non-TopLevelStreamItem argument throws ClassCastException.
     */
    @Override
    public final boolean test(Object obj) {
        TopLevelStreamItem topLevelStreamItem = this.item;
        TopLevelStreamItem topLevelStreamItem2 = (TopLevelStreamItem) obj;
        long delayMs = WatchStreamDatabase.ALERT_BATCHING_DELAY_MS;
        return topLevelStreamItem2.equals(topLevelStreamItem);
    }
}

/*
 * Sort key for EventTimeline.toString: it maps a Pair of event type and history item to the item's
 * orderId, boxed as an Integer so Ordering.natural can compare it.
 */
package com.google.android.clockwork.home.tmp.common.stream.timeline;

import android.util.Pair;

import com.google.common.base.Function;

public final class EventTimeline$$ExternalSyntheticLambda0 implements Function {
    public static final EventTimeline$$ExternalSyntheticLambda0 INSTANCE = new EventTimeline$$ExternalSyntheticLambda0();

    private EventTimeline$$ExternalSyntheticLambda0() {
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((EventTimeline$HistoryItem) ((Pair) obj).second).orderId);
    }
}

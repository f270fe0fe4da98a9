/*
 * Per-type history: how many events there were, when the first came, and a FIFO of recent items.
 */
package com.google.android.clockwork.home.tmp.common.stream.timeline;

import java.util.ArrayDeque;
import java.util.Queue;

final class EventTimeline$HistoryForEventType {
    long eventCount;
    long firstTimestampMs;
    final Queue recentEvents = new ArrayDeque();

    public EventTimeline$HistoryForEventType() {
    }
}

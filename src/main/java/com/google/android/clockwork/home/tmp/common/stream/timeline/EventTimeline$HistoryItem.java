/*
 * One recorded event: its global order number, its wall-clock time in milliseconds, and a payload
 * that may be null.
 */
package com.google.android.clockwork.home.tmp.common.stream.timeline;

final class EventTimeline$HistoryItem {
    final int orderId;
    final String payload;
    final long timestampMs;

    public EventTimeline$HistoryItem(int orderId, long timestampMs, String payload) {
        this.orderId = orderId;
        this.timestampMs = timestampMs;
        this.payload = payload;
    }
}

/*
 * Keeps a history of events grouped by enum type and renders it as text. StreamTimeline adds
 * events under the lock, giving each a global orderId, while each type keeps only its recent
 * items. toString merges every type's items back into one list sorted by orderId, marks the places
 * where evicted items leave a gap, and then prints a summary line per type. All reads and writes
 * of the shared fields happen while holding the lock.
 */
package com.google.android.clockwork.home.tmp.common.stream.timeline;

import android.util.Pair;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.google.common.collect.ImmutableList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class EventTimeline {
    public final MonotoneClock clock;
    /**
     * An EnumMap keyed by the constants of cls, so the summary lists types in enum declaration
     * order.
     */
    public final Map historyByEventType;
    /**
     * Guards historyByEventType and totalEventCount, both here and in
     * StreamTimeline.addToEventTimeline.
     */
    public final Object lock = new Object();
    /**
     * The next orderId to hand out; ids run from 0 across all event types together.
     */
    public int totalEventCount = 0;

    public EventTimeline(MonotoneClock clock, Class cls) {
        this.clock = clock;
        this.historyByEventType = new EnumMap(cls);
    }

    @Override
    public final String toString() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
        StringBuilder stringBuilder = new StringBuilder();
        synchronized (this.lock) {
            stringBuilder.append("StreamTimeline\n");
            // Flattens every type's recent items into (type, item) pairs so they can be ordered
            // across types.
            List pairs = new ArrayList();
            Iterator entries = this.historyByEventType.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                Iterator items = ((EventTimeline$HistoryForEventType) entry.getValue()).recentEvents.iterator();
                while (items.hasNext()) {
                    pairs.add(Pair.create((Enum) entry.getKey(), (EventTimeline$HistoryItem) items.next()));
                }
            }
            Function function = EventTimeline$$ExternalSyntheticLambda0.INSTANCE;
            // Sorting by orderId puts the items back in the order they were added, across all
            // types.
            Iterator listIterator = ImmutableList.sortedCopyOf(Ordering.natural().onResultOf(function), pairs).listIterator();
            // Example: if the surviving orderIds are 0, 1, 4, then items 0 and 1 match the
            // expected id, but 4 is preceded by "..." because 2 and 3 were evicted. The first line
            // also gets "..." when item 0 is gone.
            int expectedOrderId = 0;
            while (listIterator.hasNext()) {
                Pair pair = (Pair) listIterator.next();
                // Mark gaps where older events have been evicted.
                if (((EventTimeline$HistoryItem) pair.second).orderId != expectedOrderId) {
                    stringBuilder.append("  ... ");
                } else {
                    stringBuilder.append("      ");
                }
                // A null payload is printed as an empty string.
                stringBuilder.append(String.format(Locale.US, "%s %-40s %s\n", new Object[]{simpleDateFormat.format(new Date((((EventTimeline$HistoryItem) pair.second)).timestampMs)), pair.first, (((EventTimeline$HistoryItem) pair.second)).payload == null ? "" : (((EventTimeline$HistoryItem) pair.second)).payload}));
                expectedOrderId = ((EventTimeline$HistoryItem) pair.second).orderId + 1;
            }
            // The summary count covers every event of the type, including those evicted from the
            // recent list.
            Iterator summaryEntries = this.historyByEventType.entrySet().iterator();
            while (summaryEntries.hasNext()) {
                Map.Entry entry2 = (Map.Entry) summaryEntries.next();
                stringBuilder.append(String.format(Locale.US, "  %-40s times:%d first:%s\n", new Object[]{entry2.getKey(), Long.valueOf(((EventTimeline$HistoryForEventType) entry2.getValue()).eventCount), simpleDateFormat.format(new Date(((EventTimeline$HistoryForEventType) entry2.getValue()).firstTimestampMs))}));
            }
            stringBuilder.append("End of StreamTimeline\n");
        }
        return stringBuilder.toString();
    }
}

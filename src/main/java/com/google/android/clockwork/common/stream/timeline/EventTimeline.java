/*
 * Keeps a per-event-type history of timestamped events and renders it as text. add stamps each
 * event with the clock time and a sequence number shared across all types, counts it, and keeps
 * only the 50 most recent items per type. toString merges the kept items back into one list
 * ordered by sequence number, marks where evicted events fall, then prints per-type totals and
 * first-seen times. Both methods synchronize on the same private lock, which guards the counter
 * and the map.
 */
package com.google.android.clockwork.common.stream.timeline;

import android.util.Pair;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Preconditions;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

final class EventTimeline<E extends Enum<E>> {
    private final MonotoneClock clock;
    private final Object lock = new Object();
    /**
     * Next sequence number; it grows by one on each add, whatever the type, so ids are consecutive
     * across the whole timeline.
     */
    private int totalEventCount = 0;

    /**
     * eventCount counts every add of the type ever made, while recentEvents holds at most 50 of
     * them; firstTimestampMs is set when the entry is created and never changed afterwards.
     */
    static final class HistoryForEventType {
        public long eventCount;
        public long firstTimestampMs;
        public final Queue<HistoryItem> recentEvents = new ArrayDeque();
    }

    static final class HistoryItem {
        public final int orderId;
        public final String payload;
        public final long timestampMs;

        HistoryItem(int orderId, long timestampMs, String payload) {
            this.orderId = orderId;
            this.timestampMs = timestampMs;
            this.payload = payload;
        }
    }

    private final Map<E, HistoryForEventType> historyByEventType;

    public EventTimeline(MonotoneClock monotoneClock, Class<E> cls) {
        Preconditions.checkNotNull(cls);
        this.clock = monotoneClock;
        // An EnumMap iterates in enum declaration order, so the summary lines in toString follow
        // that order, not the order in which types first appeared.
        this.historyByEventType = new EnumMap(cls);
    }

    public final void add(E e, String payload) {
        synchronized (this.lock) {
            long currentTimeMs = this.clock.getCurrentTimeMs();
            int orderId = this.totalEventCount;
            this.totalEventCount = orderId + 1;
            HistoryForEventType historyForEventType = (HistoryForEventType) this.historyByEventType.get(e);
            // The first event of a type creates its entry and fixes its first-seen time.
            if (historyForEventType == null) {
                historyForEventType = new HistoryForEventType();
                historyForEventType.firstTimestampMs = currentTimeMs;
                this.historyByEventType.put(e, historyForEventType);
            }
            historyForEventType.eventCount++;
            // The oldest item is dropped before adding, so the queue never exceeds 50; for
            // example, the 51st event of a type evicts that type's first one, though eventCount
            // still reaches 51.
            if (historyForEventType.recentEvents.size() == 50) {
                historyForEventType.recentEvents.poll();
            }
            Queue queue = historyForEventType.recentEvents;
            HistoryItem historyItem = new HistoryItem(orderId, currentTimeMs, payload);
            queue.add(historyItem);
        }
    }

    @Override
    public final String toString() {
        // SimpleDateFormat is not thread-safe, so a fresh instance is made per call rather than
        // shared.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
        StringBuilder stringBuilder = new StringBuilder();
        synchronized (this.lock) {
            stringBuilder.append("StreamTimeline\n");
            ArrayList arrayList = new ArrayList();
            Iterator entryIterator = this.historyByEventType.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                Iterator itemIterator = ((HistoryForEventType) entry.getValue()).recentEvents.iterator();
                while (itemIterator.hasNext()) {
                    arrayList.add(Pair.create(entry.getKey(), (HistoryItem) itemIterator.next()));
                }
            }
            Ordering natural = Ordering.natural();
            final Function orderIdFunction = new Function() {
                @Override
                public final Object apply(Object obj) {
                    return Integer.valueOf(((HistoryItem) ((Pair) obj).second).orderId);
                }
            };
            // Sorting by orderId interleaves the separate per-type queues back into global arrival
            // order.
            Iterator sortedIterator = ImmutableList.sortedCopyOf(natural.onResultOf(orderIdFunction), arrayList).iterator();
            // Starting at 0 means that if event 0 has been evicted, the very first printed line is
            // already marked as following a gap.
            int expectedOrderId = 0;
            while (sortedIterator.hasNext()) {
                Pair pair = (Pair) sortedIterator.next();
                // Mark gaps where older events were dropped from the per-type history.
                if (((HistoryItem) pair.second).orderId == expectedOrderId) {
                    stringBuilder.append("      ");
                } else {
                    stringBuilder.append("  ... ");
                }
                // Each line shows the time, the event type padded to 40 characters, and the
                // payload, with a null payload printed as empty.
                stringBuilder.append(String.format(Locale.US, "%s %-40s %s\n", new Object[]{simpleDateFormat.format(new Date(((HistoryItem) pair.second).timestampMs)), pair.first, ((HistoryItem) pair.second).payload == null ? "" : ((HistoryItem) pair.second).payload}));
                // For kept ids 0, 1, 4: 0 and 1 print with blank prefixes, then the expected id is
                // 2, so 4 gets the "..." prefix because 2 and 3 were evicted.
                expectedOrderId = ((HistoryItem) pair.second).orderId + 1;
            }
            Iterator countIterator = this.historyByEventType.entrySet().iterator();
            while (countIterator.hasNext()) {
                Map.Entry entry2 = (Map.Entry) countIterator.next();
                stringBuilder.append(String.format(Locale.US, "  %-40s times:%d first:%s\n", new Object[]{entry2.getKey(), Long.valueOf(((HistoryForEventType) entry2.getValue()).eventCount), simpleDateFormat.format(new Date(((HistoryForEventType) entry2.getValue()).firstTimestampMs))}));
            }
            stringBuilder.append("End of StreamTimeline\n");
        }
        return stringBuilder.toString();
    }
}

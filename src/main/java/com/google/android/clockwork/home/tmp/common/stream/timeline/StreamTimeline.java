/*
 * Records stream events into an EventTimeline so they can be dumped later, and writes them to the
 * log as well. Each add overload turns its arguments into a payload string, logs it at debug level
 * when the "StreamTimeline" tag allows, and passes it to addToEventTimeline. That method gives the
 * event the next global orderId and appends it to the history for its type, under the timeline's
 * lock. toString hands off to the EventTimeline dump.
 */
package com.google.android.clockwork.home.tmp.common.stream.timeline;

import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

public final class StreamTimeline {
    /**
     * Shared instance, created on demand by the factory lambda under the name "StreamTimeline".
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(StreamTimeline$$ExternalSyntheticLambda0.INSTANCE, "StreamTimeline");
    private final EventTimeline timeline;

    public StreamTimeline(MonotoneClock clock) {
        this.timeline = new EventTimeline(clock, StreamTimelineEventType.class);
    }

    /**
     * Keeps at most the first six hex digits. For example, 0x1234abcd gives "1234ab", 255 gives
     * "ff" unchanged, and a negative hash such as -1 gives "ffffff" from its two's-complement
     * form.
     */
    public static String getTruncatedHash(int hash) {
        String hexString = Integer.toHexString(hash);
        int length = hexString.length();
        return hexString.substring(0, Math.min(length, 6));
    }

    public final void add(StreamTimelineEventType streamTimelineEventType, StreamItemId streamItemId) {
        // An empty payload selects the short form in the three-argument overload.
        add(streamTimelineEventType, streamItemId, "");
    }

    public final void add(StreamTimelineEventType streamTimelineEventType, StreamItemId streamItemId, String payload) {
        if (Log.isLoggable("StreamTimeline", Log.DEBUG)) {
            String typeString = String.valueOf(streamTimelineEventType);
            String idString = String.valueOf(streamItemId);
            Log.d("StreamTimeline", new StringBuilder(typeString.length() + 2 + idString.length() + payload.length()).append(typeString).append(" ").append(idString).append(" ").append(payload).toString());
        }
        // Only the package name and a shortened hash are stored, not the full item id.
        String truncatedHash = getTruncatedHash(streamItemId.hashCode());
        // For package "pkg" and hash 0x1234abcd, this gives "pkg_1234ab", or with payload "x",
        // "StreamItemId: pkg_1234ab, additionalPayload: x".
        addToEventTimeline(streamTimelineEventType, payload.isEmpty() ? String.format("%s_%s", streamItemId.packageName, truncatedHash) : String.format("StreamItemId: %s_%s, additionalPayload: %s", streamItemId.packageName, truncatedHash, payload));
    }

    public final void add(StreamTimelineEventType streamTimelineEventType, String payload) {
        if (Log.isLoggable("StreamTimeline", Log.DEBUG)) {
            String typeString = String.valueOf(streamTimelineEventType);
            String payloadString = String.valueOf(payload);
            // If payload is null, the log line shows "null", while the timeline stores null, which
            // the dump prints as empty.
            Log.d("StreamTimeline", new StringBuilder(typeString.length() + 1 + payloadString.length()).append(typeString).append(" ").append(payload).toString());
        }
        addToEventTimeline(streamTimelineEventType, payload);
    }

    public final void add(StreamTimelineEventType streamTimelineEventType, Exception exception) {
        // Exceptions are always logged at warning level, whatever the tag's level; the stored
        // payload is the message, which may be null.
        Log.w("StreamTimeline", streamTimelineEventType.toString(), exception);
        addToEventTimeline(streamTimelineEventType, exception.getMessage());
    }

    public final void add(StreamTimelineEventType streamTimelineEventType) {
        if (Log.isLoggable("StreamTimeline", Log.DEBUG)) {
            Log.d("StreamTimeline", streamTimelineEventType.toString());
        }
        // No payload is stored, so the dump shows an empty text column.
        addToEventTimeline(streamTimelineEventType, null);
    }

    private final void addToEventTimeline(StreamTimelineEventType streamTimelineEventType, String payload) {
        EventTimeline eventTimeline = this.timeline;
        synchronized (eventTimeline.lock) {
            long currentTimeMs = eventTimeline.clock.getCurrentTimeMs();
            // The orderId is read and bumped under the lock, so ids are unique and increase in the
            // order events are added.
            int orderId = eventTimeline.totalEventCount;
            eventTimeline.totalEventCount = orderId + 1;
            EventTimeline$HistoryForEventType history = (EventTimeline$HistoryForEventType) eventTimeline.historyByEventType.get(streamTimelineEventType);
            if (history == null) {
                history = new EventTimeline$HistoryForEventType();
                // Set only when a type is first seen, so it keeps the time of that type's first
                // event.
                history.firstTimestampMs = currentTimeMs;
                eventTimeline.historyByEventType.put(streamTimelineEventType, history);
            }
            // Counted before any eviction, so it is the total of all events of this type.
            history.eventCount++;
            // Keep at most 50 recent events per type.
            if (history.recentEvents.size() == 50) {
                // The oldest item is removed before the add, so the queue never grows past 50; the
                // gap this leaves in orderIds is what the dump marks with "...".
                history.recentEvents.poll();
            }
            history.recentEvents.add(new EventTimeline$HistoryItem(orderId, currentTimeMs, payload));
        }
    }

    @Override
    public final String toString() {
        return this.timeline.toString();
    }
}

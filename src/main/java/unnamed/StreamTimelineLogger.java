/*
 * Records stream events into an in-memory StreamTimeline and, when the StreamTimeline tag is
 * debuggable, echoes each one to the debug log. Each log method builds an optional detail string
 * and passes it to appendRecord. Under the timeline's lock, appendRecord stamps the event with a
 * running sequence number and the clock's time, and keeps a count and the most recent entries for
 * each event type. toString renders the stored timeline.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

public final class StreamTimelineLogger {
    public static final SingletonProvider logger = new SingletonProvider(ComponentFactory3.STREAM_TIMELINE, "StreamTimeline");
    private final StreamTimeline store;

    /**
     * Keeps at most six hex digits: 0x1a2b3c4d gives "1a2b3c", 255 gives "ff", and -1 gives
     * "ffffff".
     */
    public static String shortHash(int i) {
        String hexString = Integer.toHexString(i);
        return hexString.substring(0, Math.min(hexString.length(), 6));
    }

    private final void appendRecord(TimelineEvent timelineEvent, String detail) {
        StreamTimeline source = this.store;
        synchronized (source.lock) {
            long createdAt = source.clock.getCreatedAt();
            // The sequence number is shared across all event types and starts from the value
            // before the increment.
            int i = source.eventCount;
            source.eventCount = i + 1;
            
            TimelineStats stats = (TimelineStats) source.statsByType.get(timelineEvent);
            if (stats == null) {
                stats = new TimelineStats();
                // firstTime is set only once, by the first event of that type.
                stats.firstTime = createdAt;
                source.statsByType.put(timelineEvent, stats);
            }
            
            // The count covers every event of the type, including those whose entries were
            // dropped.
            stats.count++;
            
            // Keeps at most the 50 most recent entries per event type.
            if (stats.entries.size() == 50) {
                // poll removes the head of the queue, the oldest entry, before the new one is
                // added.
                stats.entries.poll();
            }
            
            stats.entries.add(new TimelineEntry(i, createdAt, detail));
        }
    }

    public final void logEvent(TimelineEvent timelineEvent) {
        if (LogUtil.isDebuggable("StreamTimeline")) {
            LogUtil.debugLoggable("StreamTimeline", timelineEvent.toString());
        }
        appendRecord(timelineEvent, null);
    }

    public final void logEventWithDetail(TimelineEvent timelineEvent, String detail) {
        if (LogUtil.isDebuggable("StreamTimeline")) {
            LogUtil.debugLoggable("StreamTimeline", timelineEvent + " " + detail);
        }
        appendRecord(timelineEvent, detail);
    }

    public final void logItemWithPayload(TimelineEvent timelineEvent, StreamItemId streamItemId, String payload) {
        if (LogUtil.isDebuggable("StreamTimeline")) {
            LogUtil.debugLoggable("StreamTimeline", timelineEvent + " " + streamItemId.toString() + " " + payload);
        }
        String hash = shortHash(streamItemId.hashCode());
        String detail;
        // With an empty payload the detail is just "package_hash", for example
        // "com.example_1a2b3c".
        if (payload.isEmpty()) {
            detail = String.format("%s_%s", streamItemId.packageName, hash);
        } else {
            detail = String.format("StreamItemId: %s_%s, additionalPayload: %s", streamItemId.packageName, hash, payload);
        }
        appendRecord(timelineEvent, detail);
    }

    public StreamTimelineLogger(ElapsedTimes clock) {
        this.store = new StreamTimeline(clock, TimelineEvent.class);
    }

    public final void logItem(TimelineEvent timelineEvent, StreamItemId streamItemId) {
        logItemWithPayload(timelineEvent, streamItemId, "");
    }

    public final void logError(TimelineEvent timelineEvent, Exception exception) {
        LogUtil.warnWithThrowable("StreamTimeline", exception, timelineEvent.toString());
        // The exception message may be null, in which case the entry has no detail.
        appendRecord(timelineEvent, exception.getMessage());
    }

    @Override
    public final String toString() {
        return this.store.toString();
    }
}

/*
 * Records stream events into an EventTimeline keyed by StreamTimelineEventType, with overloads
 * that turn no payload, a text payload, a stream item id or an exception into the stored payload
 * string. Each overload echoes the event to the log when debug logging is enabled for the
 * StreamTimeline tag, while exceptions are always passed to Log.w. INSTANCE builds a timeline from
 * a context using the default clock, and toString returns the timeline's text dump.
 */
package com.google.android.clockwork.common.stream.timeline;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

public final class StreamTimeline {
    /**
     * The supplier's creator builds the timeline with the clock that DefaultClock supplies for the
     * given context.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
            return new StreamTimeline((MonotoneClock) DefaultClock.INSTANCE.get(context));
        }
    }, "StreamTimeline");
    private final EventTimeline<StreamTimelineEventType> timeline;

    public StreamTimeline(MonotoneClock monotoneClock) {
        this.timeline = new EventTimeline(monotoneClock, StreamTimelineEventType.class);
    }

    public final void add(StreamTimelineEventType streamTimelineEventType) {
        if (Log.isLoggable("StreamTimeline", Log.DEBUG)) {
            Log.d("StreamTimeline", streamTimelineEventType.toString());
        }
        // A null payload is rendered as an empty field by EventTimeline.toString.
        this.timeline.add(streamTimelineEventType, null);
    }

    public final void add(StreamTimelineEventType streamTimelineEventType, String payload) {
        if (Log.isLoggable("StreamTimeline", Log.DEBUG)) {
            String typeString = String.valueOf(streamTimelineEventType);
            // The size is only an initial capacity; String.valueOf turns a null payload into
            // "null" in the log line, while the timeline stores the null itself.
            StringBuilder stringBuilder = new StringBuilder(((String.valueOf(typeString).length() + 1) + String.valueOf(payload).length()));
            stringBuilder.append(typeString);
            stringBuilder.append(" ");
            stringBuilder.append(payload);
            Log.d("StreamTimeline", stringBuilder.toString());
        }
        this.timeline.add(streamTimelineEventType, payload);
    }

    public final void add(StreamTimelineEventType streamTimelineEventType, StreamItemId streamItemId) {
        if (Log.isLoggable("StreamTimeline", Log.DEBUG)) {
            String typeString = String.valueOf(streamTimelineEventType);
            String idString = String.valueOf(streamItemId);
            StringBuilder stringBuilder = new StringBuilder(((String.valueOf(typeString).length() + 1) + String.valueOf(idString).length()));
            stringBuilder.append(typeString);
            stringBuilder.append(" ");
            stringBuilder.append(idString);
            Log.d("StreamTimeline", stringBuilder.toString());
        }
        EventTimeline eventTimeline = this.timeline;
        // The stored payload is the package name plus a shortened hash, not the full id text; for
        // a hash of 0x1a2b3c4d and package "pkg" it becomes "pkg_1a2b3c". The id must be non-null,
        // since its fields are read here.
        String packageName = streamItemId.packageName;
        String truncatedHash = getTruncatedHash(streamItemId.hashCode());
        StringBuilder stringBuilder2 = new StringBuilder(((String.valueOf(packageName).length() + 1) + String.valueOf(truncatedHash).length()));
        stringBuilder2.append(packageName);
        stringBuilder2.append("_");
        stringBuilder2.append(truncatedHash);
        eventTimeline.add(streamTimelineEventType, stringBuilder2.toString());
    }

    /**
     * Integer.toHexString gives the unsigned value without leading zeros, up to eight digits; only
     * the first six are kept, so -1 gives "ffffff" while 255 stays "ff".
     */
    public static String getTruncatedHash(int hashCode) {
        String hexString = Integer.toHexString(hashCode);
        return hexString.substring(0, Math.min(hexString.length(), 6));
    }

    /**
     * The exception must be non-null because its message is read; a null message becomes an empty
     * payload when the timeline is printed.
     */
    public final void add(StreamTimelineEventType streamTimelineEventType, Exception exception) {
        Log.w("StreamTimeline", streamTimelineEventType.toString(), exception);
        this.timeline.add(streamTimelineEventType, exception.getMessage());
    }

    @Override
    public final String toString() {
        return this.timeline.toString();
    }
}

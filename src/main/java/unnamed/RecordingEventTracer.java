/*
 * Keeps the most recent 200 trace records. Slow dispatches of 10 ms or more are logged as warnings
 * and stored, and every drain is stored with the number of dispatches since the previous drain.
 * dump prints each record with its wall-clock time. Once the queue is full, the oldest record
 * object is reused instead of allocating a new one.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Printer;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import com.google.common.base.Preconditions;
import com.google.common.collect.EvictingQueue;

final class RecordingEventTracer implements EventTracer {
    /**
     * EvictingQueue drops its head when an add hits capacity, but obtainRecord polls first when
     * the queue is full, so an add finds room.
     */
    private final EvictingQueue records = EvictingQueue.create(200);
    /**
     * Number of dispatches since the last drain; recordDrain reports it and resets it to zero.
     */
    private int dispatchCount = 0;

    public RecordingEventTracer() {
    }

    @Override
    public final long now() {
        // Elapsed realtime keeps counting through sleep and does not move when the wall clock is
        // changed, so durations built from it stay consistent.
        return SystemClock.elapsedRealtime();
    }

    // Creates a new record while the queue has room, otherwise recycles the oldest one.
    private final EventTraceRecord obtainRecord(long timestamp) {
        EvictingQueue boundedQueue = this.records;
        EventTraceRecord record;
        if (boundedQueue.remainingCapacity() > 0) {
            record = new EventTraceRecord();
        } else {
            // The oldest record is removed here; callers only obtain a record they will keep.
            record = (EventTraceRecord) this.records.poll();
            Preconditions.checkNotNull(record);
        }
        record.startedAt = timestamp;
        // The duration runs from the caller's timestamp to now; for example, a timestamp of 1000
        // read at 1025 gives 25 ms.
        record.durationMs = SystemClock.elapsedRealtime() - record.startedAt;
        // Wall-clock time is kept only so dump can print a readable time.
        record.wallClockMs = System.currentTimeMillis();
        return record;
    }

    @Override
    public final void dump(Printer printer) {
        printer.println("EventBus");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
        // The queue iterates from head to tail, so records print oldest first.
        Iterator it = this.records.iterator();
        while (it.hasNext()) {
            EventTraceRecord record = (EventTraceRecord) it.next();
            StringBuilder sb = new StringBuilder();
            sb.append("  ");
            sb.append(simpleDateFormat.format(record.wallClockMs));
            sb.append(" ");
            sb.append(record.description);
            sb.append(" took ");
            sb.append(record.durationMs);
            sb.append("ms");
            printer.println(sb.toString());
        }
    }

    @Override
    public final void recordDispatch(long timestamp, EventPayload payload) {
        this.dispatchCount++;
        // String concatenation prints "null" if sourceTags was never set.
        String str2 = "" + payload.sourceTags;

        // bridgeTags is read as an OverlayHost whose first slot names the subscriber; a null
        // bridge is printed as <NO SUBSCRIBER>.
        OverlayHost tags = (OverlayHost) payload.bridgeTags;
        String str3 = "<NO SUBSCRIBER>";
        if (tags != null) {
            str3 = "" + tags.first;
        }
        // Only dispatches taking 10 ms or more are kept and logged. A faster one is dropped
        // without touching the stored records.
        if (SystemClock.elapsedRealtime() - timestamp >= 10) {
            EventTraceRecord record = obtainRecord(timestamp);
            record.description = TimerEvent.concatStrings(str3, str2, "-- ", " -> ");
            this.records.add(record);
            StringBuilder sb = new StringBuilder();
            sb.append("Slow event dispatch took ");
            sb.append(record.durationMs);
            sb.append("ms: ");
            sb.append(record.description);
            LogUtil.warn("EventBus", sb.toString());
        }
    }

    @Override
    public final void recordDrain(long timestamp, Set registrations) {
        // Every drain is recorded, however short, unlike dispatches.
        EventTraceRecord record = obtainRecord(timestamp);
        StringBuilder sb = new StringBuilder();
        sb.append("Drained [");
        sb.append(registrations.size());
        sb.append("] events (");
        sb.append(this.dispatchCount);
        sb.append(" dispatches)");
        record.description = sb.toString();
        // Reset so that the next drain counts only the dispatches after this one.
        this.dispatchCount = 0;
        this.records.add(record);
    }
}

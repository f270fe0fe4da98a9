/*
 * Counts occurrences of each enum event and records when the first and the latest occurred, then
 * prints them for state dumps. recordTiming and dumpTimings use the SimpleArrayMap only under one
 * lock, so a dump sees each entry's count and times together. Both methods read the clock's
 * getCreatedAt before taking the lock. Entries print in TaskComparators.TIMING_ORDER, each with an
 * indented First line and, from two occurrences on, a Last line.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimingStatsRecorder implements StateDumpable {
    private final ElapsedTimes clock;
    private final Object lock = new Object();
    private final SimpleArrayMap timings = new SimpleArrayMap();

    @Override
    public final void dumpState(IndentingPrinter writer, boolean verbose) {
        // The verbose flag is ignored; the output is the same either way.
        dumpTimings(writer);
    }

    public final void dumpTimings(IndentingPrinter writer) {
        long now = clock.getCreatedAt();
        synchronized (lock) {
            // Copying the values lets them be sorted without reordering the map itself.
            List sorted = new ArrayList<>(timings.size());
            for (int index = 0; index < timings.size(); index++) {
                sorted.add((LogBucketHistogram) timings.valueAt(index));
            }
            Collections.sort(sorted, TaskComparators.TIMING_ORDER);
            int count = sorted.size();
            for (int index = 0; index < count; index++) {
                LogBucketHistogram timing = (LogBucketHistogram) sorted.get(index);
                writer.println(timing.buckets + ": " + timing.count + " times");
                writer.increaseIndent();
                if (timing.count > 0) {
                    writer.write("First: ");
                    // The max field holds the time of the first occurrence, as recordTiming sets
                    // it, and is printed relative to now.
                    LogBucketHistogram.writeTimeAgo(writer, now, timing.max);
                    writer.write("\n");
                }
                // With a single occurrence the latest time equals the first, so the Last line is
                // printed only for two or more.
                if (timing.count > 1) {
                    writer.write("Last: ");
                    // The min field holds the time of the latest occurrence, overwritten on every
                    // call.
                    LogBucketHistogram.writeTimeAgo(writer, now, timing.min);
                    writer.write("\n");
                }
                writer.decreaseIndent();
            }
        }
    }

    public final void recordTiming(Enum<?> event) {
        long now = clock.getCreatedAt();
        synchronized (lock) {
            LogBucketHistogram timing = (LogBucketHistogram) timings.get(event);
            // The first call for an event creates its entry, keyed by the enum value itself.
            if (timing == null) {
                timing = new LogBucketHistogram((Enum<?>) event);
                timings.put(event, timing);
            }
            // Only the first call sets max; for example, calls at 100, 200 and 300 leave count 3,
            // max 100 and min 300.
            if (++timing.count == 1) {
                timing.max = now;
            }
            timing.min = now;
        }
    }

    public TimingStatsRecorder(ElapsedTimes clock) {
        this.clock = clock;
    }
}

/*
 * Statistics for one event type, updated by InstrumentedHandler under the dumper's lock. It holds
 * start and finish counts, the first and last start and finish times, and the summed on and off
 * durations with their histograms.
 */
package com.google.android.clockwork.common.logging;

import android.util.Pair;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;

import java.util.concurrent.TimeUnit;

final class SingleEventLog {
    public long elapsedTimeOffSinceFirstStop;
    /**
     * Each time pair is (wall-clock ms, ms since boot); durations use only the second value.
     */
    public Pair firstFinish;
    public Pair firstStart;
    public int finishes;
    public final Object event;
    public final Histogram offHistogram = new Histogram();
    public final Histogram onHistogram = new Histogram();
    public Pair lastFinish;
    public Pair lastStart;
    public int starts;
    public long totalElapsedOnTime;

    public SingleEventLog(Object obj) {
        Pair<Long, Long> pair;
        // All four pairs start at (0, 0), so getLastChange and the duration arithmetic have values
        // before any event occurs.
        Long valueOf = Long.valueOf(0);
        pair = Pair.create(valueOf, valueOf);
        this.firstStart = pair;
        pair = Pair.create(valueOf, valueOf);
        this.firstFinish = pair;
        pair = Pair.create(valueOf, valueOf);
        this.lastStart = pair;
        pair = Pair.create(valueOf, valueOf);
        this.lastFinish = pair;
        this.event = obj;
    }

    public final Long getLastChange() {
        // Example: a log started at 900 ms since boot but never finished has a lastFinish second
        // value of 0, so this returns 900.
        return Long.valueOf(Math.max(((Long) this.lastStart.second).longValue(), ((Long) this.lastFinish.second).longValue()));
    }

    static void printDeltaAndTimestamp(IndentingPrintWriter writer, long now, Pair<Long, Long> p) {
        // Prints the age of p as now minus its since-boot time, followed by its wall-clock time in
        // parentheses.
        writer.print(AndroidNotificationApi.formatIntervalForDebugging(now - ((Long) p.second).longValue(), TimeUnit.MILLISECONDS));
        writer.print("s ago (");
        writer.print(p.first);
        writer.print(")");
    }
}

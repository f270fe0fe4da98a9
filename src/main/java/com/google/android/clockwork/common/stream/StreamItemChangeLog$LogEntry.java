/*
 * One entry of a StreamItemChangeLog. At construction it records a message and revision together
 * with a wall-clock time and a since-boot time, both read from the log's clock. dump prints the
 * wall time, the revision and how long ago it happened, then the message indented one level.
 */
package com.google.android.clockwork.common.stream;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class StreamItemChangeLog$LogEntry {
    private final long deltaTime;
    private final long displayTime;
    private final String message;
    public final long revision;

    /**
     * Both times are read from the passed log's clock right now, so that clock must already be
     * assigned.
     */
    public StreamItemChangeLog$LogEntry(StreamItemChangeLog streamItemChangeLog, String message, long revision) {
        this.message = message;
        this.revision = revision;
        this.displayTime = streamItemChangeLog.clock.getCurrentTimeMs();
        this.deltaTime = streamItemChangeLog.clock.getTimeSinceBootMs();
    }

    public final void dump(IndentingPrintWriter out, long nowMs) {
        // nowMs must be on the since-boot timeline, like deltaTime, not wall-clock time. For
        // example, an entry made at 10,000 ms since boot and dumped at 25,000 ms prints an
        // interval of 15,000 ms.
        out.println(String.format("%s\tRevision #%d (%s ago)", new SimpleDateFormat("MM-dd HH:mm:ss.SSS").format(new Date(this.displayTime)), Long.valueOf(this.revision), AndroidNotificationApi.formatIntervalForDebugging(nowMs - this.deltaTime, TimeUnit.MILLISECONDS)));
        out.increaseIndent();
        out.println(this.message);
        out.decreaseIndent();
    }
}

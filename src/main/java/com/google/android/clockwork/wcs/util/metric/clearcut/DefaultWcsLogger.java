/*
 * Forwards counter increments and flushes to a CwEventLogger.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter;

public final class DefaultWcsLogger {
    public final CwEventLogger cwEventLogger;

    public DefaultWcsLogger(CwEventLogger cwEventLogger) {
        this.cwEventLogger = cwEventLogger;
    }

    public final void flushCounters() {
        this.cwEventLogger.flushCounters();
    }

    public final void incrementCounter(ClockworkCounter clockworkCounter) {
        // WcsLogger$_CC converts the Clockwork counter to its Clearcut form before the logger sees
        // it; flushCounters, by contrast, passes straight through.
        this.cwEventLogger.incrementCounter(WcsLogger$_CC.convertClockworkToClearcutCounter
                                           (clockworkCounter));
    }
}

/*
 * Passes common-counter increments to a wrapped CwEventLogger. The monitor controller also uses
 * the wrapped logger directly, to bump other counter types and to flush.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.CommonCounter;

/** Increments counters. */
final class CounterLogger {
    final CwEventLogger eventLogger;

    public CounterLogger(CwEventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    public final void incrementCounter(CommonCounter commonCounter) {
        this.eventLogger.incrementCounter(commonCounter);
    }
}

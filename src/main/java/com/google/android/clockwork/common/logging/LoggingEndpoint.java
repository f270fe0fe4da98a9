/*
 * Declares a logging sink with these operations: counters incremented plainly or with dimensions,
 * histogram counters given two ints, timer counters given a long, client events logged with a
 * type, and two calls that log everything, one named async and one sync.
 */
package com.google.android.clockwork.common.logging;

import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;

public interface LoggingEndpoint {
    void incrementCounter(ClearcutCounter clearcutCounter);

    void incrementCounter(ClearcutCounter clearcutCounter, Cw$CwCounterDimensions cwCounterDimensions);

    void incrementHistogram(HistogramCounter histogramCounter, int i, int i2);

    void logAllAsync();

    void logAllSync();

    void logEvent(Cw$CwEvent cwEvent, CwClientEvents$ClientEvent$Type type);

    void recordTimer(TimerCounter timerCounter, long j);
}

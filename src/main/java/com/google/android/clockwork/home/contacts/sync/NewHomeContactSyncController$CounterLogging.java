/*
 * Lets the controller bump sync counters through the event logger. Each Counter passed in is cast
 * to ClearcutCounter, so any other Counter implementation throws ClassCastException instead of
 * being counted.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.Counter;

/** Helper class for incrementing Counters. */
public final class NewHomeContactSyncController$CounterLogging {

    public final void incrementCounter(Counter counter) {
        eventLogger.incrementCounter((ClearcutCounter) counter);
    }

    NewHomeContactSyncController$CounterLogging(CwEventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    private final CwEventLogger eventLogger;
}

/*
 * Forwards contact sync counter increments to the CwEventLogger given at construction; the sync
 * code uses it, for example, to count events dropped for missing contacts permissions.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;

/** Holds references to {@link CwEventLogger}. */
public final class NewHomeContactSyncCounterLogger {
    private final CwEventLogger logger;

    /** Constructs a new NewHomeContactSyncCounterLogger. */
    public NewHomeContactSyncCounterLogger(CwEventLogger logger) {
        this.logger = logger;
    }

    public void incrementCounter(Counter counterName) {
        this.logger.incrementCounter(counterName);
    }
}

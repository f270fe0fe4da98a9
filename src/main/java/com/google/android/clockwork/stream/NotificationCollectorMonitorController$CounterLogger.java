/*
 * Thin wrapper that forwards counter increments to the shared event logger. The monitor also
 * reaches the logger directly through the public field to log other counters and flush them.
 */
package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.CommonCounter;

/** Helper class for logging events. */
final class NotificationCollectorMonitorController$CounterLogger {
    public final CwEventLogger eventLogger;

  NotificationCollectorMonitorController$CounterLogger(CwEventLogger eventLogger) {
      this.eventLogger = eventLogger;
    }

    public final void incrementCounter(CommonCounter counter) {
      this.eventLogger.incrementCounter(counter);
    }
}

package com.google.android.clockwork.common.logging.clearcut;

// Holds the logger that timer durations are recorded to.
public final class ClearcutCwEventLogger$MyTimerRecorder {
    /**
     * RecordTimerRunnable writes timer durations to this logger's endpoint under its lock.
     */
    public final ClearcutCwEventLogger logger;

    public ClearcutCwEventLogger$MyTimerRecorder(ClearcutCwEventLogger logger) {
      this.logger = logger;
    }
}

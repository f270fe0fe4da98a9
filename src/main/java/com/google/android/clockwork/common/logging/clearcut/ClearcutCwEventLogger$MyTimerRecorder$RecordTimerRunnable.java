/*
 * Carries one finished timer's duration to the logger's current endpoint as a queued task.
 * Afterwards it marks counters as pending for the next flush and notifies the counter listeners.
 */
package com.google.android.clockwork.common.logging.clearcut;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.defs.TimerCounter;

/** Wraps a timer counter and performs recording on the logger's executor. */
public final class ClearcutCwEventLogger$MyTimerRecorder$RecordTimerRunnable extends AbstractCwRunnable {
    private final ClearcutCwEventLogger$MyTimerRecorder recorder;
    private final TimerCounter timerCounter;
    private final long durationMs;

    public ClearcutCwEventLogger$MyTimerRecorder$RecordTimerRunnable(ClearcutCwEventLogger$MyTimerRecorder recorder, TimerCounter timerCounter, long durationMs) {
      super("CwEventLogger_recordTimer");
      this.recorder = recorder;
      this.timerCounter = timerCounter;
      this.durationMs = durationMs;
    }

    @Override
    public void run() {
      // The lock stops the endpoint from being swapped from buffer to real endpoint during this
      // call.
      synchronized (recorder.logger.lock) {
        recorder.logger.endpoint.recordTimer(timerCounter, durationMs);
      }
      // Setting the flag makes the next flushCounters call do work.
      recorder.logger.anyCounterIncremented.set(true);
      recorder.logger.notifyListenersOfCounterIncrement();
    }
}

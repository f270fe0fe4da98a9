/*
 * Measures elapsed realtime from construction to the first stop call and records it once as a
 * timer sample through the owning logger's endpoint, holding that logger's lock while recording.
 */
package com.google.android.clockwork.common.logging;

import android.util.Log;

import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Impl of {@link CwTimer}
 */
public final class CwTimerImpl implements CwTimer {
  private final MonotoneClock clock;

  private final long startTimeMs;
  private final CwTimerImpl$TimerRecorder recorder;
  private final TimerCounter counter;
  /**
   * Set on the first stop, so repeated or concurrent calls record at most one sample.
   */
  private final AtomicBoolean stopped = new AtomicBoolean();

  public CwTimerImpl(MonotoneClock clock, CwTimerImpl$TimerRecorder recorder, TimerCounter counter) {
    this.clock = (MonotoneClock) Preconditions.checkNotNull(clock);
    this.recorder = (CwTimerImpl$TimerRecorder) Preconditions.checkNotNull(recorder);
    this.counter = (TimerCounter) Preconditions.checkNotNull(counter);
    // The start is taken in the constructor, so timing begins at creation.
    startTimeMs = clock.getElapsedRealtimeMs();
  }

  @Override
  public void stop() {
    if (!stopped.getAndSet(true)) {
      // For example, a start at 1000 ms and a stop at 1250 ms records 250.
      long elapsedMs = clock.getElapsedRealtimeMs() - startTimeMs;
      synchronized (recorder.logger.lock) {
        recorder.logger.endpoint.recordTimer(counter, elapsedMs);
      }
    } else {
      Log.w("CwTimer", "Timer stopped more than once: " + counter);
    }
  }
}

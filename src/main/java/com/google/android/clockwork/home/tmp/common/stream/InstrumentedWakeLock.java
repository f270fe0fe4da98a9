/*
 * Wraps a PowerManager wake lock together with two acquire counters, the uptime of the last
 * acquisition and a histogram of hold times, and prints them through dumpState. The dump reads all
 * of these while holding the shared lock object.
 */
package com.google.android.clockwork.home.tmp.common.stream;

import android.os.PowerManager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.Histogram;
import com.google.android.clockwork.common.time.MonotoneClock;

/** Wakelock wrapper with extra instrumentation. */
public final class InstrumentedWakeLock implements Dumpable {
  public final PowerManager.WakeLock wakeLock;
  public final MonotoneClock clock;
  /**
   * Monitor that the dump holds while it reads acquireMs, the counters and the histogram.
   */
  public final Object lock = new Object();

  public final Histogram histogram = new Histogram();

  /**
   * Uptime in milliseconds at acquisition, taken from the same clock used by the dump.
   */
  public long acquireMs;
  public int lockingAcquires = 0;
  public int acquires = 0;

  public InstrumentedWakeLock(PowerManager.WakeLock wakeLock, MonotoneClock clock) {
    this.wakeLock = wakeLock;
    this.clock = clock;
  }

  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean includeSensitiveData) {
    writer.println("wakelock '" + wakeLock + "'");
    writer.increaseIndent();
    synchronized (lock) {
      if (wakeLock.isHeld()) {
        // The held time is the current uptime minus acquireMs: acquired at 1000 and dumped at
        // 1600, it prints 600ms.
        writer.printf("lock has been held for %dms\n", clock.getUptimeMs() - acquireMs);
      }
      // The acquires field is reported as attempted and lockingAcquires as successful.
      writer.printf("acquires: %d attempted, %d successful\n", acquires, lockingAcquires);
      writer.println("histogram over time held (time ranges in ms):");
      histogram.dump(writer);
    }
    writer.decreaseIndent();
  }
}

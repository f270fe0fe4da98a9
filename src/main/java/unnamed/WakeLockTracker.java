/*
 * Records wake lock acquire counts, the acquisition time and a histogram of held durations, and
 * prints them for diagnostics.
 */
package unnamed;

import android.os.PowerManager;

/** Keeps track of a wakelock's lifecycle for debugging. */
public final class WakeLockTracker implements StateDumpable {
  public final PowerManager.WakeLock wakeLock;
  public final ElapsedTimes clock;
  public final Object lock = new Object();
  // should this be shared between multiple lock instances?
  public final LogBucketHistogram heldTimeHistogram = new LogBucketHistogram();
  public long lockAcquiredTimeMillis;
  public int successfulAcquires = 0;
  public int attemptedAcquires = 0;

  public WakeLockTracker(PowerManager.WakeLock wakeLock, ElapsedTimes clock) {
    this.wakeLock = wakeLock;
    this.clock = clock;
  }

  @Override
  public final void dumpState(IndentingPrinter printer, boolean dumpAll) {
    printer.println("wakelock '" + wakeLock + "'");
    printer.increaseIndent();

    // Reading under the lock keeps the held time, counters and histogram consistent with each
    // other within one dump; the held-duration line appears only while the wake lock is held.
    synchronized (lock) {
      if (wakeLock.isHeld()) {
        printer.printf("lock has been held for %dms\n", clock.getExpiresAt() - lockAcquiredTimeMillis);
      }
      printer.printf(
          "acquires: %d attempted, %d successful\n", attemptedAcquires, successfulAcquires);
      printer.println("histogram over time held (time ranges in ms):");
      heldTimeHistogram.dump(printer);
    }

    printer.decreaseIndent();
  }
}

/*
 * Holds the start and end timing record for one key. Each time is a Pair of (wall time, elapsed
 * time) as Longs, and all four start at (0, 0). SwitchingMessageCallback fills the counts,
 * durations and histograms. writeElapsed prints how long ago a time was, taken from its elapsed
 * part, then prints its wall part in parentheses.
 */
package unnamed;

import android.util.Pair;

import java.util.concurrent.TimeUnit;

public final class EventTimingStats {
   // Total time between a start and its matching end.
   public long activeDuration;
   // Total time between an end and the next start.
   public long idleDuration;
   public int endCount;
   public final LogBucketHistogram endDurationStats = new LogBucketHistogram();
   public Pair firstEnd;
   public Pair firstStart;
   public final Object key;
   public Pair lastEnd;
   public Pair lastStart;
   public int startCount;
   public final LogBucketHistogram startDurationStats = new LogBucketHistogram();

   public EventTimingStats(Object key) {
      Long zero = 0L;
      this.firstStart = Pair.create(zero, zero);
      this.firstEnd = Pair.create(zero, zero);
      this.lastStart = Pair.create(zero, zero);
      this.lastEnd = Pair.create(zero, zero);
      this.key = key;
   }

   public static final void writeElapsed(IndentingPrinter printer, long now, Pair time) {
      // Only the elapsed part is compared with now. For example, now 5000 and an elapsed part of
      // 2000 format a 3000 ms duration.
      printer.write(WearUtils.formatDuration(now - (Long) time.second, TimeUnit.MILLISECONDS));
      printer.write("s ago (");
      printer.append(time.first);
      printer.write(")");
   }

   public final Long getLatestTime() {
      // Compares elapsed parts only. While both pairs are still (0, 0), the result is 0.
      return Math.max(((Long) this.lastStart.second).longValue(), ((Long) this.lastEnd.second).longValue());
   }
}

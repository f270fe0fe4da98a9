package unnamed;

import android.util.Printer;

import java.util.concurrent.TimeUnit;

/** Simple max/min/count calculating and a log-transformed bucketed transformation of an output stream. */
public final class LogBucketHistogram {
  public final Object buckets;
  public long max;
  public long min;
  public int count;

  /** Dump this {@link LogBucketHistogram} to given {@link Printer}. */
  public void dump(Printer p) {
    // An empty histogram prints only its count, since min and max would be the sentinels.
    if (count == 0) {
      p.println("n:0");
     return;
    }

    p.println(String.format("n:%d min:%d max:%d", count, min, max));
    // Leading empty buckets are skipped. Once one non-zero bucket is seen, later empty buckets are
    // still printed.
    boolean nonZeroFound = false;
    for (int i = 0; i < ((int[]) buckets).length - 1; i++) {
      nonZeroFound |= ((int[]) buckets)[i] > 0;
      if (nonZeroFound) {
        // Bucket i holds values whose bit length is i. Bucket 3 prints as [4 - 8).
        int high = 1 << i;
        int low = high >> 1;
        p.println(String.format("[%6d - %6d) -> %d", low, high, ((int[]) buckets)[i]));
      }
    }
    // The last bucket collects everything with at least 19 bits, that is 2^18 and up.
    p.println(String.format("[%6d+          -> %d", 1 << 18, ((int[]) buckets)[((int[]) buckets).length - 1]));
  }

  /**
   * Writes {@code timeMs} value, writing the deviation from {@code nowMs} to the {@code
   * printer}.
   */
  public static void writeTimeAgo(IndentingPrinter printer, long nowMs, long timeMs) {
    printer.write(WearUtils.formatDuration(nowMs - timeMs, TimeUnit.MILLISECONDS));
    printer.write("s ago (");
    printer.append(timeMs);
    printer.write(")");
  }

  /** Measure a value and bucket its log(2) value. */
  public void record(long measurement) {
    count++;
    max = Math.max(max, measurement);
    min = Math.min(min, measurement);

    // Counts shifts until the value reaches zero. For example, 5 takes three shifts, so it goes to
    // bucket 3. Zero and negative values land in bucket 0, and large values are capped at the last
    // bucket.
    int i = 0;
    long m = measurement;
    while (m > 0 && i < ((int[]) buckets).length - 1) {
      m >>= 1;
      i++;
    }
    ((int[]) buckets)[i]++;
  }

public LogBucketHistogram(ElapsedTimes kBytes) {
   this.buckets = kBytes;
   max = Long.MIN_VALUE;
   min = Long.MAX_VALUE;
  }

    public LogBucketHistogram() {
      buckets = new int[20];
      max = Long.MIN_VALUE;
      min = Long.MAX_VALUE;
      count = 0;
    }

    public LogBucketHistogram(Object buckets2) {
     this.buckets = buckets2;
     max = Long.MIN_VALUE;
     min = Long.MAX_VALUE;
    }

public Long getMin() {
  return min;
}
}

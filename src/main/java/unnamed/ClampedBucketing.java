/*
 * Clamps the timestamp into [0, maxTimestamp], then the parent rounds it down to a multiple of
 * 500; with a maximum of 5000, 1234 becomes 1000 and -7 becomes 0.
 */
package unnamed;

public final class ClampedBucketing extends IntervalBucketing {
   private final long maxTimestamp;

   public ClampedBucketing(int maxTimestamp) {
      super(500);
      this.maxTimestamp = (long)maxTimestamp;
   }

   @Override
   public final long computeDelay(long timestamp) {
      long clampedTimestamp = Math.min(timestamp, this.maxTimestamp);
      clampedTimestamp = Math.max(clampedTimestamp, 0L);
      return super.computeDelay(clampedTimestamp);
   }
}

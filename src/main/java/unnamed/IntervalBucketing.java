/*
 * Rounds timestamps to a multiple of a positive alignment using integer division, which truncates
 * toward zero.
 */
package unnamed;

public class IntervalBucketing implements DelayFunction {
   private final int alignment;

   public IntervalBucketing(int alignment) {
      if (alignment <= 0) {
         throw new IllegalArgumentException(MessageFormatter.appendInt(alignment, "bad alias: "));
      } else {
         this.alignment = alignment;
      }
   }

   @Override
   public long computeDelay(long timestamp) {
      long interval = (long)this.alignment;
      // Because division truncates, -1234 with alignment 500 gives -1000 rather than -1500.
      long scaledTimestamp = timestamp / interval;
      return interval * scaledTimestamp;
   }
}

/*
 * Rounds a timestamp down to the nearest bucket bound, where bucket widths double starting from
 * firstBucketSize past the origin. Timestamps at or before the origin map to the origin itself.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ExponentialBucketing implements DelayFunction {
   private final long origin;
   private final long firstBucketSize;

   public ExponentialBucketing(long origin, long firstBucketSize) {
      // A positive size keeps the bounds increasing; a size of zero would also divide by zero in
      // computeDelay.
      Preconditions.checkArgument(firstBucketSize > 0L, "firstBucketSize must be positive");
      Preconditions.checkArgument(true, "base must be positive");
      this.origin = origin;
      this.firstBucketSize = firstBucketSize;
   }

   // Bucket bounds lie at origin + firstBucketSize * (2^n - 1); returns the bound at or below the timestamp.
   @Override
   public final long computeDelay(long timestamp) {
      long result;
      if (timestamp <= this.origin) {
         result = this.origin;
      } else {
         double dx = (double)(timestamp - this.origin);
         double param = (double)this.firstBucketSize;
         // The expression reduces to 1 + dx / size, which is above 1 for any timestamp past the
         // origin.
         double ratio = 1.0D - (double)(0L - dx / param);
         if (ratio <= 0.0D) {
            result = (long)(-param);
         } else {
            // The ceiling can overshoot by one, so the bound is checked and the exponent stepped
            // back. With origin 0 and size 10, timestamp 35 gives ratio 4.5 and ceil(log2) 3.
            // bound(3) is 70, which is above 35, so bound(2) = 30 is returned.
            double exponent = Math.ceil(Math.log(ratio) / Math.log(2.0D));
            result = (long)exponent;
            if (timestamp >= this.bucketBound(result)) {
               result = this.bucketBound(result);
            } else {
               result = this.bucketBound(result + -1L);
            }
         }
      }

      return result;
   }

   private final long bucketBound(long exponent) {
      double originValue = (double)this.origin;
      double bucketSize = (double)this.firstBucketSize;
      double unit = 1.0D;
      double power = Math.pow(2.0D, (double)exponent);
      // Evaluates origin - size * (1 - 2^n), which equals origin + size * (2^n - 1), rounded to
      // the nearest long.
      return Math.round(originValue + (double)(0L - bucketSize * (unit - power)));
   }
}

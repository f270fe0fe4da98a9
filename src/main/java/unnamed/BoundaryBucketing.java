/*
 * Routes each timestamp to one of several delay functions by scanning the boundaries in order. The
 * first boundary greater than the timestamp selects the bucket at the same index, and a timestamp
 * not below any boundary falls to the last bucket.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class BoundaryBucketing implements DelayFunction {
   private final ImmutableList boundaries;
   private final ImmutableList buckets;

   public BoundaryBucketing(long[] boundaries, DelayFunction... buckets) {
      int bucketCount = buckets.length;
      int boundaryCount = boundaries.length;
      int index = 0;
      // There must be exactly one more bucket than boundaries so the last bucket can catch what no
      // boundary does; boundaries {10, 20} need three buckets.
      Preconditions.checkArgument(boundaryCount == bucketCount - 1, "Boundaries must have one fewer element than aliases");
      ImmutableList.Builder boundariesBuilder = ImmutableList.builderWithExpectedSize(boundaryCount);
      for (; index < boundaries.length; ++index) {
         boundariesBuilder.add(boundaries[index]);
      }
      this.boundaries = boundariesBuilder.build();
      this.buckets = ImmutableList.copyOf((Object[])buckets);
   }

   @Override
   public final long computeDelay(long timestamp) {
      // With boundaries {10, 20}, timestamp 15 fails 15 < 10 and passes 15 < 20, so bucket 1
      // handles it; timestamp 20 passes neither test and reaches bucket 2.
      for(int index = 0; index < this.boundaries.size(); ++index) {
         if (timestamp < (Long)this.boundaries.get(index)) {
            return ((DelayFunction)this.buckets.get(index)).computeDelay(timestamp);
         }
      }

      return ((DelayFunction)this.buckets.get(this.buckets.size() - 1)).computeDelay(timestamp);
   }
}

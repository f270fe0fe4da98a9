/*
 * Maps a value to the start of the bucket holding it. Buckets begin at the offset, and each bucket
 * is base times longer than the one before. Base is always 2 here, so offset 60000 with a first
 * size of 5000 gives bucket starts 60000, 65000, 75000 and 95000.
 */
package com.google.android.clockwork.common.logging.defs;

import com.google.android.gms.clearcut.Counters;
import com.google.common.base.Preconditions;

/** Aliases values above the offset to the start of buckets whose sizes grow by the given base. */
final class Aliases$ExponentialAlias implements Counters.Alias {
    private final double base;
    private final long firstBucketSize;
    private final long offset;

    Aliases$ExponentialAlias(long offset, long firstBucketSize) {
        this(offset, firstBucketSize, 2.0);
    }

    private Aliases$ExponentialAlias(long offset, long firstBucketSize, double base) {
        Preconditions.checkArgument(firstBucketSize > 0, "firstBucketSize must be positive");
        Preconditions.checkArgument(base > 0, "base must be positive");

        this.offset = offset;
        this.firstBucketSize = firstBucketSize;
        this.base = base;
    }

    /**
     * Returns the start of bucket n as a geometric sum; n=0 returns the offset itself.
     */
    private long nthBucket(long n) {
        return (long) Math.round(offset + firstBucketSize * (1 - Math.pow(base, n))
                / (1 - base));
    }

    @Override
    public long alias(long value) {
        if (value <= offset) {
            return offset;
        }

        long bucket;

        double behindAtN = 1.0 - (value - offset) * (1.0 - base) / firstBucketSize;
        if (behindAtN <= 0) {
            return (long) (firstBucketSize / (1 - base));
        }

        // bucket number
        bucket = (long) Math.ceil(Math.log(behindAtN) / Math.log(base));
        // Inverting the sum rounds up: 72000 gives bucket 2, whose start 75000 lies above it, so
        // bucket 1's start 65000 is returned.
        if (value >= nthBucket(bucket)) {
            return nthBucket(bucket);
        }
        return nthBucket(bucket - 1);
    }
}

/*
 * Value object pairing a histogram counter with a bucket, usable as a key in hash-based
 * collections.
 */
package com.google.android.clockwork.common.logging.clearcut;

import com.google.android.clockwork.common.logging.defs.HistogramClearcutCounter;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwCounterDimensions;

public final class MemoryCounterWriter$IncrementedHistogram {
    public final HistogramClearcutCounter histogram;
    public final Integer bucket;
    public final Cw$CwCounterDimensions customDims;

    public MemoryCounterWriter$IncrementedHistogram(HistogramClearcutCounter histogramClearcutCounter, Integer num) {
        Preconditions.checkNotNull(histogramClearcutCounter);
        this.histogram = histogramClearcutCounter;
        this.bucket = num;
        // Custom dimensions are always null, since this is the only constructor.
        this.customDims = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MemoryCounterWriter$IncrementedHistogram) {
            MemoryCounterWriter$IncrementedHistogram other = (MemoryCounterWriter$IncrementedHistogram) obj;
            // Equality looks only at the histogram and the bucket; customDims is ignored.
            return this.histogram.equals(other.histogram) && this.bucket.equals(other.bucket);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the two hashes keeps objects that are equal by the rule above on the same hash.
        return histogram.hashCode() ^ bucket.hashCode();
    }
}

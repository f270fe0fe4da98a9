/*
 * Counts long samples in 20 power-of-two buckets and tracks their count, minimum and maximum; add
 * updates these and dump prints them through a Printer.
 */
package com.google.android.clockwork.common.logging;

import android.util.Printer;

public final class Histogram {
    /**
     * Bucket 0 holds values up to 0, bucket i for 1 to 18 holds [2^(i-1), 2^i), and bucket 19
     * holds every value from 2^18 up.
     */
    private final int[] counts = new int[20];
    private long max = Long.MIN_VALUE;
    private long min = Long.MAX_VALUE;
    private int n = 0;

    public final void add(long value) {
        this.n++;
        this.max = Math.max(this.max, value);
        this.min = Math.min(this.min, value);
        // Bucket index is the bit length of the value, capped at the last bucket.
        long exponent = value;
        int bucketIdx = 0;
        // Example: 5 is binary 101, so three shifts reach 0 and it lands in bucket 3, printed as
        // [4 - 8). Zero and negative values stay in bucket 0.
        while (bucketIdx < this.counts.length - 1 && exponent > 0) {
            bucketIdx++;
            exponent >>= 1;
        }
        int[] iArr = this.counts;
        iArr[bucketIdx] = iArr[bucketIdx] + 1;
    }

    public final void dump(Printer pw) {
        if (this.n == 0) {
            pw.println("n:0");
            return;
        }
        pw.println(String.format("n:%d min:%d max:%d", new Object[]{Integer.valueOf(this.n), Long.valueOf(this.min), Long.valueOf(this.max)}));
        // Skip leading empty buckets; print every bucket once the first non-empty one is reached.
        boolean started = false;
        // The last bucket is left out of this loop and is always printed open-ended below, even
        // when it is empty.
        for (int i = 0; i < this.counts.length - 1; i++) {
            started |= this.counts[i] > 0;
            if (started) {
                int bucketEnd = 1 << i;
                pw.println(String.format("[%6d - %6d) -> %d", new Object[]{Integer.valueOf(bucketEnd >> 1), Integer.valueOf(bucketEnd), Integer.valueOf(this.counts[i])}));
            }
        }
        pw.println(String.format("[%6d+          -> %d", new Object[]{Integer.valueOf(1 << (this.counts.length - 2)), Integer.valueOf(this.counts[this.counts.length - 1])}));
    }
}
